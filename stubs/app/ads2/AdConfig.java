// Stands in for the ad request pipeline's AdConfig value, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public class AdConfig {
}
