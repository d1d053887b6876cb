// Stands in for a listener that forwards to the root of its parent chain, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface Chainable {
    void setParent(Chainable parent);
}
