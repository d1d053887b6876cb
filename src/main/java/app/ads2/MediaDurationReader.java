/*
 * Reads a media duration in milliseconds from a buffer that holds a box-structured media
 * container, and keeps the first positive result. It parses a copy of the buffer, finds the first
 * track box, then the first media header box inside it, and divides duration by timescale. Any
 * parse failure returns 0 without caching, so a later call parses again.
 */
package app.ads2;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MediaDurationReader {
    public long cachedDuration;

    public final long readDuration(ByteBuffer buffer) {
        // Only a positive cached value short-circuits, so a zero result is recomputed on each
        // call.
        if (cachedDuration > 0) {
            return cachedDuration;
        }

        try {
            // duplicate() leaves the caller's position and limit alone; flip() then exposes the
            // bytes from 0 up to the current position.
            ByteBuffer flipped = (ByteBuffer) buffer.duplicate().flip();
            ByteBufferSource channel = new ByteBufferSource(flipped);
            ContainerFile container = new ContainerFile(channel, BoxParsers.DEFAULT);

            TrackBox trackBox = null;
            for (Box box : container.getBoxes()) {
                if (box instanceof TrackBox) {
                    trackBox = (TrackBox) box;
                    break;
                }
            }

            // For example, duration 90000 with timescale 30000 gives 90000 * 1000 / 30000 = 3000
            // ms.
            MediaHeaderBox mediaHeader = null;
            for (Box box : trackBox.getChildBoxes()) {
                if (box instanceof MediaHeaderBox) {
                    mediaHeader = (MediaHeaderBox) box;
                    break;
                }
            }

            // Duration in milliseconds; a missing box or zero timescale ends up in the catch below.
            cachedDuration = mediaHeader.duration * 1000L / mediaHeader.timescale;
            return cachedDuration;
        } catch (RuntimeException | IOException e) {
            return 0L;
        }
    }
}
