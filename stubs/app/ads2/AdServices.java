// Stands in for the ad SDK's service registry (its flag reader), an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import java.util.concurrent.ConcurrentHashMap;

public final class AdServices {
    /** Reads flags: a value set here wins, else the flag's default. */
    public static final class FlagReader {
        private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(Flags.Flag<T> flag) {
            Object value = values.get(flag.name);
            return value != null ? (T) value : flag.defaultValue;
        }

        public <T> void set(Flags.Flag<T> flag, T value) {
            values.put(flag.name, value);
        }
    }

    public static final AdServices instance = new AdServices();

    public final FlagReader flags = new FlagReader();
}
