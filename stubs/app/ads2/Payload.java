// Stands in for an ad payload, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public class Payload {
    public final String data;

    public Payload(String data) {
        this.data = data;
    }
}
