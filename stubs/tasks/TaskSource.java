package tasks;

/** Stand-in for Google Play services' TaskCompletionSource: completes the task it owns. */
public class TaskSource<T> {
    /**
     * Unlike TaskCompletionSource, nothing here exposes a getTask(), so no caller can reach this
     * task to add listeners or read its result.
     */
    private final Task<T> task = new Task<>();

    public void setResult(T result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
