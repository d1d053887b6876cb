// Stands in for an ad SDK internal: the receiver of an ad event with its two string arguments.
package adsinternal;

public interface AdEventHandler {
    void handle(AdEventData data, String value, String context);
}
