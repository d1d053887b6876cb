package app.locale;

/**
 * Stands in for the library type that picker.TaskRunnable's foreign role (kind 1; R8 merged it
 * into the picker's runnable) names: a target that applies a pair of values. The app never runs
 * that role.
 */
public interface PairTarget {
    void apply(Object first, Object second);

    /** The pair of values handed to apply. */
    final class Update {
        public final Object first;
        public final Object second;

        public Update(Object first, Object second) {
            this.first = first;
            this.second = second;
        }
    }
}
