// Stands in for Firebase Messaging's TopicsSubscriber, copied by R8 into messaging.
package messaging;

import java.util.ArrayDeque;

public final class TopicsSync {
    /** The topic operations waiting to be synced. */
    public static final class Store {
        public final ArrayDeque<String> operations = new ArrayDeque<>();

        public synchronized String peekNext() {
            return operations.peek();
        }
    }

    public final Store store = new Store();
    public boolean syncing;
    public long scheduledDelaySeconds = -1;

    public synchronized void scheduleSync(long delaySeconds) {
        // Only records the delay and sets syncing; Firebase's TopicsSubscriber schedules a sync
        // task on its executor.
        scheduledDelaySeconds = delaySeconds;
        syncing = true;
    }
}
