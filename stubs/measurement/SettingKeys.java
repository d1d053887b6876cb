// Stands in for the measurement SDK's setting keys, copied by R8 into measurement.
package measurement;

public final class SettingKeys {
    public static final String VALUE_KEY = "value";

    private SettingKeys() {
    }
}
