// Stands in for mp4parser's IsoFile, copied by R8 into app.ads2.
package app.ads2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ContainerFile {
    private final List<Box> boxes;

    public ContainerFile(ByteBufferSource source, BoxParsers parsers) throws IOException {
        this.boxes = parsers.parseAll(source);
    }

    /** Every box in the file, depth first. */
    public List<Box> getBoxes() {
        // Unlike mp4parser's IsoFile.getBoxes, which gives only top-level boxes.
        List<Box> all = new ArrayList<>();
        for (Box box : boxes) {
            all.add(box);
            all.addAll(box.getChildBoxes());
        }
        return all;
    }
}
