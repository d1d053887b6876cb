// Stands in for the binder of an event source to its receiver, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface SourceBinder {
    void deliver(Object receiver);
}
