// Stands in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy, copied by R8 into crashnative.
package crashnative;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentProxy {
    /** The native component once it becomes available. */
    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}
