package o6;

import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import java.util.ArrayDeque;

/** Stand-in for ExoPlayer's CeaDecoder (obfuscated as o6): its queue of free output buffers. */
public class CeaDecoder {
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers = new ArrayDeque<>();

    public static class CeaOutputBuffer extends SubtitleOutputBuffer {
        /**
         * Does nothing; ExoPlayer's returns the buffer to its decoder.
         */
        @Override
        public void release() {
        }
    }
}
