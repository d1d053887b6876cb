// Stands in for the ad SDK's flag definitions (the preloading pool's sizes, ages and ad units), an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class Flags {
    /** One flag: a name and the value used when nothing overrides it. */
    public static final class Flag<T> {
        public final String name;
        public final T defaultValue;

        public Flag(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

    public static final Flag<Integer> REWARDED_POOL_SIZE = new Flag<>("rewarded_pool_size", 1);
    public static final Flag<Integer> REWARDED_MAX_AGE = new Flag<>("rewarded_max_age", 3600);
    public static final Flag<Integer> REWARDED_MIN_SIZE = new Flag<>("rewarded_min_size", 1);
    public static final Flag<String> REWARDED_AD_UNITS = new Flag<>("rewarded_ad_units", "");
    public static final Flag<String> REWARDED_SETTINGS = new Flag<>("rewarded_settings", "");
    public static final Flag<String> REWARDED_EXTRAS = new Flag<>("rewarded_extras", "");
    public static final Flag<Integer> INTERSTITIAL_POOL_SIZE = new Flag<>("interstitial_pool_size", 1);
    public static final Flag<Integer> INTERSTITIAL_MAX_AGE = new Flag<>("interstitial_max_age", 3600);
    public static final Flag<Integer> INTERSTITIAL_MIN_SIZE = new Flag<>("interstitial_min_size", 1);
    public static final Flag<String> INTERSTITIAL_AD_UNITS = new Flag<>("interstitial_ad_units", "");
    public static final Flag<String> INTERSTITIAL_SETTINGS = new Flag<>("interstitial_settings", "");
    public static final Flag<String> INTERSTITIAL_EXTRAS = new Flag<>("interstitial_extras", "");
    public static final Flag<Integer> APP_OPEN_POOL_SIZE = new Flag<>("app_open_pool_size", 1);
    public static final Flag<Integer> APP_OPEN_MAX_AGE = new Flag<>("app_open_max_age", 3600);
    public static final Flag<Integer> APP_OPEN_MIN_SIZE = new Flag<>("app_open_min_size", 1);
    public static final Flag<String> APP_OPEN_AD_UNITS = new Flag<>("app_open_ad_units", "");
    public static final Flag<String> APP_OPEN_SETTINGS = new Flag<>("app_open_settings", "");
    public static final Flag<String> APP_OPEN_EXTRAS = new Flag<>("app_open_extras", "");

    private Flags() {
    }
}
