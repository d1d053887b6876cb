// Stands in for the media content the ad SDK itself provides, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class DelegateMediaContent implements adsclient.NativeMediaContent {
}
