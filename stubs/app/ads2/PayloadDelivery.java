// Stands in for the action that hands a payload to a receiver, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class PayloadDelivery implements RefDispatcher.Action<Receiver> {
    public final Payload payload;

    public PayloadDelivery(Payload payload) {
        this.payload = payload;
    }

    @Override
    public void apply(Receiver receiver) {
        receiver.onPayload(payload);
    }
}
