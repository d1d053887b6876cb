// Stands in for a dagger-style provider, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface ValueProvider {
    Object get();
}
