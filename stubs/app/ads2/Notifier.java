// Stands in for the observer of a name/value pair, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface Notifier {
    void notify(String name, String value);
}
