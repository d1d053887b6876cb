package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' Task (not served on Maven Central), under the name the
 * recovered code uses. A task is completed once, by its creator; listeners are called on the main
 * looper, never inside the call that adds them.
 */
public class Task<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<CompletionListener> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;
    private T result;
    private Exception exception;

    public static <T> Task<T> completed(T result) {
        Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }

    /**
     * Play services' Task is abstract and has no public setters; here whoever holds the task
     * completes it, and a second completion throws IllegalStateException.
     */
    public synchronized void setResult(T result) {
        this.result = result;
        finish(true);
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        finish(false);
    }

    private void finish(boolean successful) {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        this.successful = successful;
        for (CompletionListener listener : listeners) post(listener);
        listeners.clear();
    }

    private void post(CompletionListener listener) {
        main.post(() -> listener.onComplete(this));
    }

    public synchronized Task<T> addOnCompleteListener(CompletionListener listener) {
        if (complete) post(listener);
        else listeners.add(listener);
        return this;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && successful;
    }

    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // Play services throws RuntimeExecutionException for a failed task; this stub throws a
        // plain RuntimeException around the same cause.
        if (!successful) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
