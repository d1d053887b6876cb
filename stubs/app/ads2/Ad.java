// Stands in for the loaded-ad interface of the ad preloading pool, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface Ad {
}
