// Stands in for an event sink of the ad SDK that HelperUtils keeps, copied by R8 into app.ads2.
package app.ads2;

import java.util.ArrayList;
import java.util.List;

public final class EventSink {
    public final List<Object> events = new ArrayList<>();

    public synchronized void add(Object event) {
        events.add(event);
    }
}
