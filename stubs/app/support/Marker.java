// Stands in for an empty marker type of the ad SDK's cipher code, copied by R8 into app.support.
package app.support;

public final class Marker {
}
