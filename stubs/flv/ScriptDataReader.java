// Stands in for ExoPlayer's ScriptTagPayloadReader (com.google.android.exoplayer2.extractor.flv), copied by R8 into flv.
package flv;

import com.google.android.exoplayer2.C;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import a7.ParsableByteArray;

/** Reads the AMF0 onMetaData script tag for the stream duration. */
public final class ScriptDataReader {
    public long durationUs = C.TIME_UNSET;

    /** Always returns false: script data is not a sample. */
    public boolean consume(ParsableByteArray data, long timeUs) {
        if (data.readUnsignedByte() != 2 || !"onMetaData".equals(readString(data)) || data.bytesLeft() == 0) {
            return false;
        }
        int type = data.readUnsignedByte();
        // Also accepts an object (3). ExoPlayer takes only an ECMA array (8).
        if (type != 8 && type != 3) {
            return false;
        }
        Object metadata = readValue(data, type);
        if (metadata instanceof Map) {
            Object duration = ((Map<?, ?>) metadata).get("duration");
            if (duration instanceof Double && (Double) duration > 0.0) {
                durationUs = (long) ((Double) duration * 1000000);
            }
        }
        return false;
    }

    private static String readString(ParsableByteArray data) {
        int length = data.readUnsignedShort();
        String value = new String(data.data, data.position, length, StandardCharsets.UTF_8);
        data.skipBytes(length);
        return value;
    }

    private static Object readValue(ParsableByteArray data, int type) {
        switch (type) {
            case 0:
                return Double.longBitsToDouble((long) data.readInt() << 32 | (data.readInt() & 0xFFFFFFFFL));
            case 1:
                return data.readUnsignedByte() == 1;
            case 2:
                return readString(data);
            case 8:
                // ExoPlayer reads exactly the counted entries, but this skips the count.
                data.skipBytes(4);
                // fall through: an ECMA array is an object with a count in front
            case 3: {
                Map<String, Object> map = new HashMap<>();
                while (data.bytesLeft() >= 3) {
                    String key = readString(data);
                    int valueType = data.readUnsignedByte();
                    if (valueType == 9) {
                        break;
                    }
                    Object value = readValue(data, valueType);
                    if (value != null) {
                        map.put(key, value);
                    }
                }
                return map;
            }
            // Strict arrays and dates give null here. ExoPlayer reads them.
            default:
                return null;
        }
    }
}
