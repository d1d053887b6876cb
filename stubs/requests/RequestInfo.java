// Stands in for the ad SDK's request parcel values, copied by R8 into requests.
package requests;

import java.util.Date;
import java.util.Set;

public final class RequestInfo {
    public final Date date;
    public final int code;
    public final Set<String> items;
    public final boolean flag;
    public final Object extra;

    public RequestInfo(Date date, int code, Set<String> items, boolean flag, Object extra) {
        this.date = date;
        this.code = code;
        this.items = items;
        this.flag = flag;
        this.extra = extra;
    }
}
