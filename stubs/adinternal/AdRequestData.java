// Stands in for the ad SDK's request data (birthday, gender code, keywords, extra), copied by R8 into adinternal.
package adinternal;

import java.util.List;

public final class AdRequestData {
    public final List<String> items;
    public final int code;
    public final long timeMillis;
    public final Object extra;

    public AdRequestData(List<String> items, int code, long timeMillis, Object extra) {
        this.items = items;
        this.code = code;
        this.timeMillis = timeMillis;
        this.extra = extra;
    }
}
