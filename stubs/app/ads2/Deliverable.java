// Stands in for an observer that receives a held event, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface Deliverable {
    void deliver(Object observer);
}
