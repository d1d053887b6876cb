/*
 * Runnable that does one of three actions chosen by kind. payload and target must have the types
 * that kind expects, or the casts throw ClassCastException.
 */
package picker;

import android.content.Intent;
import android.os.Handler;

import com.caltefen.lcvideoslideshow.editor.featuresfoto.picker.PhotoPickerActivity;

import app.core.NullChecks;

import app.locale.PairTarget;

import tb.IntentHandler;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object payload;
    public final Object target;

    public TaskRunnable(Object payload, Object target, int kind) {
        this.payload = payload;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 reposts scrollToEnd to the handler, so the scroll runs later on that
                // handler's thread.
                Handler handler = (Handler) payload;
                PhotoPickerActivity activity = (PhotoPickerActivity) target;
                NullChecks.checkParameterNotNull(handler, "$handler");
                NullChecks.checkParameterNotNull(activity, "this$0");
                handler.post(activity::scrollToEnd);
                return;
            case 1:
                PairTarget.Update update = (PairTarget.Update) payload;
                PairTarget pairTarget = (PairTarget) target;
                // Kind 1 passes the update's two values to the target.
                pairTarget.apply(update.first, update.second);
                return;
            default:
                // Any other kind treats target as an Intent and payload as the handler that
                // receives it.
                Intent intent = (Intent) target;
                ((IntentHandler) payload).handle(intent);
        }
    }
}
