// Stands in for the ad cache service binder interface, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface CacheService {
}
