// Stands in for the measurement SDK's log (zzet-like), copied by R8 into measurement.
package measurement;

import android.util.Log;

public final class MeasurementLog {
    /** One log level. */
    public static final class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object arg) {
            Log.println(priority, "FA", message + ", " + arg);
        }
    }

    /** The log's levels. */
    public static final class Logger {
        public final Level errors = new Level(Log.ERROR);
    }

    private final Logger logger = new Logger();

    public Logger getLogger() {
        return logger;
    }
}
