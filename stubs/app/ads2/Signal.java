// Stands in for a signal written into an ad request's JSON, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface Signal<T> {
    void writeTo(T target);
}
