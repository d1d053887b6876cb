// Stands in for a dagger-style factory, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface ValueFactory {
    Object get();
}
