// Stands in for mp4parser's PropertyBoxParserImpl (makes a box for each type), copied by R8 into app.ads2.
package app.ads2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoxParsers {
    public static final BoxParsers DEFAULT = new BoxParsers();

    private static final List<String> CONTAINERS = Arrays.asList("moov", "trak", "mdia", "minf", "stbl", "edts");

    public boolean isContainer(String type) {
        return CONTAINERS.contains(type);
    }

    public Box create(String type) {
        switch (type) {
            case "trak":
                return new TrackBox();
            case "mdhd":
                return new MediaHeaderBox();
            default:
                return new Box(type);
        }
    }

    /** Reads boxes until the source is used up. */
    public List<Box> parseAll(ByteBufferSource source) throws IOException {
        List<Box> boxes = new ArrayList<>();
        while (source.remaining() >= 8) {
            ByteBuffer header = source.read(8);
            long size = header.getInt() & 0xFFFFFFFFL;
            byte[] typeBytes = new byte[4];
            header.get(typeBytes);
            String type = new String(typeBytes, "ISO-8859-1");
            long headerSize = 8;
            if (size == 1) {
                size = source.read(8).getLong();
                headerSize = 16;
            } else if (size == 0) {
                size = source.remaining() + headerSize;
            }
            Box box = create(type);
            // A uuid box keeps its 16-byte user type in its body here, unlike mp4parser, which
            // reads it as header; only trak and mdhd get their own classes.
            box.parse(source.read(size - headerSize), this);
            boxes.add(box);
        }
        return boxes;
    }
}
