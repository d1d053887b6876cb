// Stands in for the receiver of messages and payloads, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface Receiver extends PayloadListener {
    void receive(GmsgMessage message);
}
