// Stands in for the registry of pending decisions, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class RequestRegistry {
    public static final Set<Decision> pending = Collections.synchronizedSet(new HashSet<>());

    private RequestRegistry() {
    }
}
