// Stands in for the action that pauses an overlay listener, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class OverlayDispatch implements RefDispatcher.Action<overlay.OverlayListener> {
    public static final OverlayDispatch INSTANCE = new OverlayDispatch();

    @Override
    public void apply(overlay.OverlayListener listener) {
        listener.onPause();
    }
}
