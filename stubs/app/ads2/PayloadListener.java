// Stands in for the receiver of a payload, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface PayloadListener {
    void onPayload(Payload payload);
}
