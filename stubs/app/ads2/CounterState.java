// Stands in for a counter value, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class CounterState {
    public int value;
}
