// Stands in for mp4parser's TrackBox (trak), copied by R8 into app.ads2.
package app.ads2;

public final class TrackBox extends Box {
    public TrackBox() {
        super("trak");
    }
}
