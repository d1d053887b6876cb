package app.slideshow.events;

import concurrency.ExecutorHolder;
import dialogs.RatingDialogFragment;
import tasks.Continuation;
import tasks.Task;
import tasks.TaskSource;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * target is a RatingDialogFragment when this is used as a dialog callback and a TaskSource when used as a
 * continuation. Each method casts to its own type.
 */
public final class TaskCompleteListener implements RatingDialogFragment.DismissListener, Continuation {
    public final Object target;

    public TaskCompleteListener(Object target) {
        this.target = target;
    }

    @Override
    public void onDismissed() {
        ((RatingDialogFragment) target).dismiss();
    }

    // Forwards the task's result or exception to the completion source.
    @Override
    public Object then(Task task) {
        TaskSource tcs = (TaskSource) target;
        ExecutorService executorService = ExecutorHolder.executor;
        if (task.isSuccessful()) {
            tcs.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task must carry an exception; a null one throws here instead of reaching
            // the source.
            Objects.requireNonNull(exception);
            tcs.setException(exception);
        }
        // The continuation's own result is always null.
        return null;
    }
}
