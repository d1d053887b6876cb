// Stands in for a holder of a configuration source, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class ConfigHolder {
    public final ConfigSource source;

    public ConfigHolder(ConfigSource source) {
        this.source = source;
    }
}
