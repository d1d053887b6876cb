// Stands in for an ad SDK internal: the data of an ad event, handed to an AdEventHandler.
package adsinternal;

public class AdEventData {
}
