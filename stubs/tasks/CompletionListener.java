package tasks;

/**
 * Stand-in for Google Play services' OnCompleteListener. The recovered code implements it under
 * two method names; each defaults to the other, so an implementation overrides one of them.
 */
public interface CompletionListener {
    /**
     * Unlike Play services, where onComplete is abstract and must be implemented, both methods
     * here have bodies; an implementation that overrides neither makes them call each other until
     * the stack overflows.
     */
    default void onComplete(Task task) {
        onConfigFetched(task);
    }

    default void onConfigFetched(Task task) {
        onComplete(task);
    }
}
