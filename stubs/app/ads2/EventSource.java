// Stands in for an event source, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public class EventSource {
}
