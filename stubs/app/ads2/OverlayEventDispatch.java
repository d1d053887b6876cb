// Stands in for the action that resumes an overlay listener, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class OverlayEventDispatch implements RefDispatcher.Action<overlay.OverlayListener> {
    public static final OverlayEventDispatch INSTANCE = new OverlayEventDispatch();

    @Override
    public void apply(overlay.OverlayListener listener) {
        listener.onResume();
    }
}
