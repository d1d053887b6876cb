// Stands in for a listener that forwards to a set of listeners, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import java.util.Set;

public final class CompositeListener {
    public final Set<?> listeners;

    public CompositeListener(Set<?> listeners) {
        this.listeners = listeners;
    }
}
