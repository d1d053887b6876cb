// Stands in for something that can be unregistered, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface Unregistrar {
    void unregister();
}
