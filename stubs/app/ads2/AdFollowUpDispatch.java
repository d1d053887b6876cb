// Stands in for the action that sends the follow-up ad event, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class AdFollowUpDispatch implements RefDispatcher.Action<AdEventListener> {
    public static final AdFollowUpDispatch INSTANCE = new AdFollowUpDispatch();

    @Override
    public void apply(AdEventListener listener) {
        listener.onAdEvent(new AdEvent(1));
    }
}
