// Stands in for a marker interface of the ad SDK that R8 merged into HelperUtils, copied into app.config.
package app.config;

public interface RetryPolicy {
}
