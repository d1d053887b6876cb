package flv;

import a7.o_2;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

import com.google.android.exoplayer2.ParserException;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

import s5.h_2;
import s5.i;
import s5.j_2;
import s5.r_2;
import s5.s_2;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;
import com.google.android.exoplayer2.util.Assertions;

/** Extracts data from the FLV container format. */
public final class FlvExtractor implements h_2 {
    /**
     * Buffer sizes: flvHeader has 4 bytes for sniffing, headerScratch 9 for the file header,
     * tagHeader 11 for one tag header.
     */
    public final o_2 flvHeader;
    public final o_2 headerScratch;
    public final o_2 tagHeader;
    public final o_2 tagBody;
    public final ScriptDataReader metadataReader;

    public j_2 extractorOutput;
    public int parseState;
    public int bytesToSkip;
    public int tagType;
    public int tagDataSize;
    public long timestampUs;
    public AudioTagReader audioReader;
    public VideoTagReader videoReader;

    public boolean seekMapSent;
    public boolean firstSampleRead;

    public long timeOffsetUs;

    static {
        MetadataAdapter factory = MetadataAdapter.readerFactory;
    }

    public FlvExtractor() {
        flvHeader = new o_2(4);
        headerScratch = new o_2(9);
        tagHeader = new o_2(11);
        tagBody = new o_2();
        metadataReader = new ScriptDataReader();
        // Parse states: 1 reads the file header, 2 skips bytes, 3 reads a tag header, 4 reads tag
        // data.
        parseState = 1;
    }

    @Override
    public void d(j_2 output) {
        extractorOutput = output;
    }

    @Override
    public void g(long position, long timeUs) {
        // A seek returns to the header state and clears firstSampleRead, so timeOffsetUs is
        // computed again. The readers and seekMapSent are kept.
        parseState = 1;
        firstSampleRead = false;
        bytesToSkip = 0;
    }

    @Override
    public void a() {
        // Do nothing.
    }

    @Override
    public int e(i input, r_2 seekPosition)
            throws RawResourceDataSource.RawResourceDataSourceException, EOFException, InterruptedIOException, ParserException, HttpDataSource.HttpDataSourceException,
            AssetDataSource.AssetDataSourceException, FileDataSource.FileDataSourceException, ContentDataSource.ContentDataSourceException, UdpDataSource.UdpDataSourceException {
        Assertions.checkStateNotNull(extractorOutput);
        while (true) {
            switch (parseState) {
                case 1:
                    // Read the FLV header.
                    if (!input.e(headerScratch.a, 0, 9, true)) {
                        // -1 ends extraction when the header read reports no data.
                        return -1;
                    }
                    headerScratch.B(0);
                    headerScratch.C(4); // Skip signature (3), and version (1)
                    int flags = headerScratch.q();
                    // Only flag bits 0x04 (audio) and 0x01 (video) are read. Track ids 8 and 9
                    // equal the FLV tag types they carry.
                    boolean hasAudio = (flags & 0x04) != 0;
                    boolean hasVideo = (flags & 0x01) != 0;

                    // Readers are created at most once, so returning to this state after a seek
                    // adds no duplicate tracks.
                    if (hasAudio && audioReader == null) {
                        audioReader = new AudioTagReader(extractorOutput.e(8, 1));
                    }
                    if (hasVideo && videoReader == null) {
                        videoReader = new VideoTagReader(extractorOutput.e(9, 2));
                    }

                    extractorOutput.a();
                    // The header's last 4 bytes give the data offset. Skip = offset - 9 bytes
                    // already read + 4 for the first PreviousTagSize. The usual offset 9 gives a
                    // skip of 4.
                    bytesToSkip = headerScratch.e() - 9 + 4; // 4 -> PreviousTagSize
                    parseState = 2;
                    break;
                case 2:
                    input.i(bytesToSkip);
                    bytesToSkip = 0;
                    parseState = 3;
                    break;
                case 3:
                    // Read the tag header.
                    if (!input.e(tagHeader.a, 0, 11, true)) {
                        return -1;
                    }
                    tagHeader.B(0);
                    tagType = tagHeader.q();
                    // The 11-byte header is type (1), data size (3), timestamp (3), extended
                    // timestamp (1) and stream id (3).
                    tagDataSize = tagHeader.s();
                    timestampUs = tagHeader.s();
                    // The extended byte supplies bits 24-31 of the millisecond timestamp. Times
                    // 1000 gives microseconds, so 16 ms becomes 16000.
                    timestampUs = ((tagHeader.q() << 24) | timestampUs) * 1000L;
                    tagHeader.C(3); // streamId
                    parseState = 4;
                    break;
                case 4:
                    // Read the tag data.
                    boolean wasConsumed = true;
                    boolean processed = false;
                    long timeUs =
                            firstSampleRead ? (timestampUs + timeOffsetUs) : (metadataReader.durationUs == -9223372036854775807L ? 0 : timestampUs);
                    if (tagType == 8 && audioReader != null) {
                        ensureSeekMapSent();
                        processed = audioReader.consume(readTagBody(input), timeUs);
                    } else if (tagType == 9 && videoReader != null) {
                        ensureSeekMapSent();
                        processed = videoReader.consume(readTagBody(input), timeUs);
                    } else if (tagType == 18 && !seekMapSent) {
                        processed = metadataReader.consume(readTagBody(input), timeUs);
                        long durationUs = metadataReader.durationUs;
                        if (durationUs != -9223372036854775807L) {
                            extractorOutput.b(new s_2.b_2(durationUs, 0L));
                            seekMapSent = true;
                        }
                    } else {
                        // Other tag types, or tracks that have no reader, are skipped, and the
                        // loop goes on without returning.
                        input.i(tagDataSize);
                        wasConsumed = false;
                    }
                    if (!firstSampleRead && processed) {
                        firstSampleRead = true;
                        timeOffsetUs =
                                metadataReader.durationUs == -9223372036854775807L ? -timestampUs : 0;
                    }
                    // The 4-byte PreviousTagSize after every tag is skipped in state 2.
                    bytesToSkip = 4; // PreviousTagSize
                    parseState = 2;
                    if (wasConsumed) {
                        // Control returns after each consumed tag. Skipped tags keep looping
                        // inside this call.
                        return 0;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public boolean j(i input)
            throws RawResourceDataSource.RawResourceDataSourceException, EOFException, InterruptedIOException, HttpDataSource.HttpDataSourceException, AssetDataSource.AssetDataSourceException,
            FileDataSource.FileDataSourceException, ContentDataSource.ContentDataSourceException, UdpDataSource.UdpDataSourceException {
        // Verify the FLV signature.
        input.m(flvHeader.a, 0, 3);
        flvHeader.B(0);
        if (flvHeader.s() != 4607062) {
            return false;
        }

        // Check the reserved flag bits.
        input.m(flvHeader.a, 0, 2);
        flvHeader.B(0);
        // The mask 0xFA rejects any flag bit other than 0x04 and 0x01.
        if ((flvHeader.v() & 0xFA) != 0) {
            return false;
        }

        // Skip to the data offset.
        input.m(flvHeader.a, 0, 4);
        flvHeader.B(0);
        int dataOffset = flvHeader.e();
        input.h();
        input.n(dataOffset);

        // The first previous tag size must be zero.
        input.m(flvHeader.a, 0, 4);
        flvHeader.B(0);
        return flvHeader.e() == 0;
    }

    @RequiresNonNull("extractorOutput")
    public final void ensureSeekMapSent() {
        if (!seekMapSent) {
            extractorOutput.b(new s_2.b_2(-9223372036854775807L, 0L));
            seekMapSent = true;
        }
    }

    public final o_2 readTagBody(i input) throws RawResourceDataSource.RawResourceDataSourceException, EOFException, InterruptedIOException, HttpDataSource.HttpDataSourceException,
            AssetDataSource.AssetDataSourceException, FileDataSource.FileDataSourceException, ContentDataSource.ContentDataSourceException, UdpDataSource.UdpDataSourceException {
        // The buffer grows to at least double, never shrinks, and is reused. A length of 100
        // becomes 200 for a 150-byte tag and 500 for a 500-byte tag. The returned buffer holds
        // valid data only until the next call.
        if (tagDataSize > tagBody.a.length) {
            tagBody.a = new byte[Math.max(tagBody.a.length * 2, tagDataSize)];
            tagBody.c = 0;
            tagBody.b = 0;
        } else {
            tagBody.B(0);
        }
        tagBody.A(tagDataSize);
        input.readFully(tagBody.a, 0, tagDataSize);
        return tagBody;
    }
}
