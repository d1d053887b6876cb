package picker;

import android.database.ContentObserver;
import android.os.Handler;

import wc.l_2;

/**
 * Forwards every content change's selfChange flag to the listener, on the handler's thread.
 */
public final class ContentChangeObserver extends ContentObserver
{
    public final l_2<Boolean, oc.h_2> listener;

    public ContentChangeObserver(final l_2<? super Boolean, oc.h_2> listener, final Handler handler) {
        super(handler);
        this.listener = (l_2<Boolean, oc.h_2>)listener;
    }

    @Override
    public void onChange(final boolean b) {
        this.listener.h(b);
    }
}
