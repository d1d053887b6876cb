package messaging;

import android.content.Intent;

import tasks.Task;

/** Stand-in for Firebase Messaging's service connection, as far as its intent requests are named. */
public class AppServiceConnection {
    /** One intent handed to the messaging service; finish completes its task. */
    public static class IntentRequest {
        public final Intent intent;
        public final Task<Void> task = new Task<>();

        public IntentRequest(Intent intent) {
            this.intent = intent;
        }

        /**
         * Only finish completes the task. Firebase Messaging also times requests out.
         */
        public void finish() {
            task.setResult(null);
        }
    }
}
