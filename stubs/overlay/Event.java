// Stands in for the ad SDK's ad overlay event, copied by R8 into overlay.
package overlay;

public class Event {
    public final int type;

    public Event(int type) {
        this.type = type;
    }
}
