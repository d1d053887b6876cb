// Stands in for ExoPlayer's ScriptTagPayloadReader (com.google.android.exoplayer2.extractor.flv), copied by R8 into flv.
package flv;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import a7.o_2;

/** Reads the AMF0 onMetaData script tag for the stream duration. */
public final class ScriptDataReader {
    public long durationUs = -9223372036854775807L;

    /** Always returns false: script data is not a sample. */
    public boolean consume(o_2 data, long timeUs) {
        if (data.q() != 2 || !"onMetaData".equals(readString(data)) || data.a() == 0) {
            return false;
        }
        int type = data.q();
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

    private static String readString(o_2 data) {
        int length = data.v();
        String value = new String(data.a, data.b, length, StandardCharsets.UTF_8);
        data.C(length);
        return value;
    }

    private static Object readValue(o_2 data, int type) {
        switch (type) {
            case 0:
                return Double.longBitsToDouble((long) data.e() << 32 | (data.e() & 0xFFFFFFFFL));
            case 1:
                return data.q() == 1;
            case 2:
                return readString(data);
            case 8:
                data.C(4);
                // fall through: an ECMA array is an object with a count in front
            case 3: {
                Map<String, Object> map = new HashMap<>();
                while (data.a() >= 3) {
                    String key = readString(data);
                    int valueType = data.q();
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
            default:
                return null;
        }
    }
}
