// Stands in for kotlinx.coroutines.android's HandlerContext, copied by R8 into app.frame.
package app.frame;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;

public final class HandlerBackedDispatcher extends LooperDispatcher {
    public final Handler handler;
    public final String name;
    public final boolean invokeImmediately;

    public HandlerBackedDispatcher(Handler handler, String name, boolean invokeImmediately) {
        this.handler = handler;
        this.name = name;
        this.invokeImmediately = invokeImmediately;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Where post fails, kotlinx.coroutines cancels the job and runs the block on
        // Dispatchers.IO; this stub throws.
        if (!handler.post(block)) {
            throw new IllegalStateException("The task was rejected, the handler underlying the dispatcher '" + this + "' was closed");
        }
    }

    @Override
    public String toString() {
        return name != null ? name : handler.toString();
    }
}
