// Stands in for ExoPlayer's BaseRenderer (com.google.android.exoplayer2), copied by R8 into playback.timeline.
package playback.timeline;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public abstract class AbstractRenderer {
    /** The source of formats and samples a renderer reads. */
    public interface SampleStream {
        /** Returns -5 when a format was read, -4 when a buffer was read, -3 when nothing was. */
        int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired);
    }

    public final int trackType;
    private final FormatHolder formatHolder = new FormatHolder();
    private SampleStream stream;

    public AbstractRenderer(int trackType) {
        this.trackType = trackType;
    }

    public final void enable(Format[] formats, SampleStream stream, long positionUs, long offsetUs) {
        this.stream = stream;
        onStreamChanged(formats, offsetUs, 0);
        onPositionReset(positionUs, false);
    }

    public final void disable() {
        stream = null;
        onDisabled();
    }

    public final FormatHolder getFormatHolder() {
        formatHolder.clear();
        return formatHolder;
    }

    public final int readSource(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired) {
        // Gives -3 without a stream; BaseRenderer requires one and shifts each read buffer's time
        // by the stream offset.
        return stream == null ? -3 : stream.readData(formatHolder, buffer, formatRequired);
    }

    public abstract String getName();

    public abstract int supportsFormat(Format format);

    public abstract boolean isReady();

    public abstract boolean isEnded();

    public abstract void render(long positionUs, long elapsedRealtimeUs);

    public void onStreamChanged(Format[] formats, long offsetUs, long subsampleOffsetUs) {
    }

    public void onPositionReset(long positionUs, boolean joining) {
    }

    public void onDisabled() {
    }
}
