/*
 * Adapts a ContentObserver to a Kotlin callback, passing each selfChange flag to the listener on
 * the given handler.
 */
package picker;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentChangeObserver extends ContentObserver
{
    public final Function1<Boolean, Unit> listener;

    public ContentChangeObserver(final Function1<? super Boolean, Unit> listener, final Handler handler) {
        super(handler);
        this.listener = (Function1<Boolean, Unit>)listener;
    }

    @Override
    public void onChange(final boolean selfChange) {
        this.listener.invoke(selfChange);
    }
}
