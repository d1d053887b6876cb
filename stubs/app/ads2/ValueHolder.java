// Stands in for a holder of the current value, also its lock, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class ValueHolder {
    public Object current;
}
