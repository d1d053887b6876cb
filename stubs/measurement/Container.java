// Stands in for the measurement SDK's component container (config, identity, logger), copied by R8 into measurement.
package measurement;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class Container {
    public static final class Config {
        private final Map<String, String> settings = new HashMap<>();

        /**
         * Nothing fills settings, so in this stub getSetting returns null for every app and key,
         * unlike the SDK's config, which returns the values it has loaded.
         */
        public String getSetting(String appId, String key) {
            return settings.get(appId + "/" + key);
        }
    }

    public static final class Identity {
        private final String id;

        Identity(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static final class Channel {
        public void log(String message) {
            Log.e("Measurement", message);
        }

        public void logWith(String message, Exception e) {
            Log.e("Measurement", message, e);
        }
    }

    public static final class Logger {
        public final Channel errors = new Channel();
    }

    public final Config config = new Config();
    private final Identity identity;
    private final Logger logger = new Logger();

    public Container(String appId) {
        identity = new Identity(appId);
    }

    public Identity identity() {
        return identity;
    }

    public Logger logger() {
        return logger;
    }
}
