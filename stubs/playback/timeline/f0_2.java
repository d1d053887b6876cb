// Stands in for ExoPlayer's ParserException (com.google.android.exoplayer2), copied by R8 into playback.timeline.
package playback.timeline;

import java.io.IOException;

public class f0_2 extends IOException {
    public f0_2(String message) {
        super(message);
    }
}
