// Stands in for mp4parser's Box, copied by R8 into app.ads2.
package app.ads2;

import java.util.ArrayList;
import java.util.List;

public class Box {
    public final String type;
    public final List<Box> children = new ArrayList<>();

    public Box(String type) {
        this.type = type;
    }

    /** Reads the box body; containers read their child boxes. */
    public void parse(java.nio.ByteBuffer body, BoxParsers parsers) throws java.io.IOException {
        if (parsers.isContainer(type)) {
            children.addAll(parsers.parseAll(new ByteBufferSource(body)));
        }
    }

    /** Every box below this one, depth first. */
    public final List<Box> getChildBoxes() {
        List<Box> all = new ArrayList<>();
        for (Box child : children) {
            all.add(child);
            all.addAll(child.getChildBoxes());
        }
        return all;
    }
}
