// Stands in for a configuration source, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface ConfigSource {
}
