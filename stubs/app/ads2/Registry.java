// Stands in for a registry object of the ad SDK that HelperUtils keeps, copied by R8 into app.ads2.
package app.ads2;

import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
    public final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();
}
