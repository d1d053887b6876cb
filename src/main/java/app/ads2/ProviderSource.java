/*
 * Supplies a decision holding a provider for the given signal type.
 */
package app.ads2;

public interface ProviderSource<S extends Signal<?>> {
    public Decision<S> getProvider();
}
