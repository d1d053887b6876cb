// Stands in for the ad SDK's MediaContent of a native ad, copied by R8 into adsclient.
package adsclient;

/**
 * The stub declares none of MediaContent's methods, such as getAspectRatio.
 */
public interface NativeMediaContent {
}
