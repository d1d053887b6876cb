/*
 * Value factory whose kind picks what get() builds. Kind 0 wraps the provider's config source in a
 * new ConfigHolder on every call. Any other kind builds the module's composite listener from the
 * provider's interceptor set once and then returns that same listener.
 */
package app.ads2;

import java.util.Objects;
import java.util.Set;

public final class CacheProvider implements ValueFactory {
    public final int kind;
    public final Object owner;
    public final ValueProvider provider;

    public CacheProvider(Object owner, ValueProvider provider, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new ConfigHolder((ConfigSource) provider.get());
            default:
                AdModule module = (AdModule) owner;
                Set interceptors = (Set) provider.get();
                // Once the listener exists on the module, later calls still fetch the interceptor
                // set but do not use it.
                if (module.compositeListener == null) {
                    module.compositeListener = new CompositeListener(interceptors);
                }
                return Objects.requireNonNull(module.compositeListener, "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Uses kind 1, so the owner must be an AdModule for the cast in get().
     */
    public static CacheProvider createSetProvider(AdModule module, ValueProvider setProvider) {
        return new CacheProvider(module, setProvider, 1);
    }
}
