// Stands in for an ad event, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public class AdEvent {
    public final int type;

    public AdEvent(int type) {
        this.type = type;
    }
}
