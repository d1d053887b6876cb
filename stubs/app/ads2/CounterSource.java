// Stands in for a counter owner, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class CounterSource {
    public final Object target;

    public CounterSource(Object target) {
        this.target = target;
    }
}
