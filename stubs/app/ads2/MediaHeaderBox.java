// Stands in for mp4parser's MediaHeaderBox (mdhd), copied by R8 into app.ads2.
package app.ads2;

import java.nio.ByteBuffer;

public final class MediaHeaderBox extends Box {
    public long timescale;
    public long duration;

    public MediaHeaderBox() {
        super("mdhd");
    }

    @Override
    public void parse(ByteBuffer body, BoxParsers parsers) {
        int version = body.get() & 0xFF;
        body.position(body.position() + 3);
        if (version == 1) {
            // Skips the creation and modification times, which mp4parser's box keeps.
            body.position(body.position() + 16);
            timescale = body.getInt() & 0xFFFFFFFFL;
            duration = body.getLong();
        } else {
            body.position(body.position() + 8);
            timescale = body.getInt() & 0xFFFFFFFFL;
            duration = body.getInt() & 0xFFFFFFFFL;
        }
    }
}
