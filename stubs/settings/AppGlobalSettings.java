// Stands in for a Play services phenotype flag supplier (a global long setting), copied by R8 into settings.
package settings;

import java.util.function.Supplier;

public final class AppGlobalSettings {
    /** One long setting; the value comes from the system property named by key, else the default. */
    public static final class Setting {
        public final String key;
        public final long defaultValue;

        public Setting(String key, long defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public long value() {
            return Long.getLong(key, defaultValue);
        }
    }

    private static final Setting SETTING = new Setting("app.global.settings.version", 0L);

    public static final Supplier<Setting> provider = () -> SETTING;

    private AppGlobalSettings() {
    }
}
