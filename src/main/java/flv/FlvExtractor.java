/*
 * Parses an FLV stream into audio, video and script-data tags for the extractor framework. sniff
 * only peeks at the header and first tag-size field to decide whether the input fits, while read
 * runs a resumable state machine: 1 reads the file header, 2 skips bytes, 3 reads an 11-byte tag
 * header and 4 routes the tag body by type. init must run before read, since read asserts the
 * output is set. seek resets the machine to state 1, and the seek map is always Unseekable and is
 * sent at most once.
 */
package flv;

import a7.ParsableByteArray;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

import s5.Extractor;
import s5.ExtractorInput;
import s5.ExtractorOutput;
import s5.PositionHolder;
import s5.SeekMap;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;
import com.google.android.exoplayer2.util.Assertions;

/** Extracts data from the FLV container format. */
public final class FlvExtractor implements Extractor {
    /**
     * Four-byte scratch used only by sniff, refilled and rewound before each peeked field.
     */
    public final ParsableByteArray flvHeader;
    /**
     * Holds the nine header bytes read in state 1; the flags byte sits at offset 4 and the data
     * offset at 5.
     */
    public final ParsableByteArray headerScratch;
    public final ParsableByteArray tagHeader;
    /**
     * Grown on demand by readTagBody and reused for every tag, so a body returned earlier is
     * overwritten by the next tag.
     */
    public final ParsableByteArray tagBody;
    public final ScriptDataReader metadataReader;

    public ExtractorOutput extractorOutput;
    /**
     * Current state, 1 to 4; any other value makes read throw IllegalStateException.
     */
    public int parseState;
    public int bytesToSkip;
    public int tagType;
    public int tagDataSize;
    /**
     * Timestamp of the current tag in microseconds, built from the 24-bit millisecond value plus
     * its extension byte.
     */
    public long timestampUs;
    public AudioTagReader audioReader;
    public VideoTagReader videoReader;

    /**
     * Guards the single seekMap call, whether it comes from a script tag's duration or from
     * ensureSeekMapSent.
     */
    public boolean seekMapSent;
    public boolean firstSampleRead;

    /**
     * Added to tag timestamps once the first sample is processed; it is negative when no duration
     * was found, so output times start near zero.
     */
    public long timeOffsetUs;

    static {
        MetadataAdapter factory = MetadataAdapter.readerFactory;
    }

    public FlvExtractor() {
        flvHeader = new ParsableByteArray(4);
        headerScratch = new ParsableByteArray(9);
        tagHeader = new ParsableByteArray(11);
        tagBody = new ParsableByteArray();
        metadataReader = new ScriptDataReader();
        parseState = 1;
    }

    @Override
    public void init(ExtractorOutput output) {
        extractorOutput = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        parseState = 1;
        firstSampleRead = false;
        bytesToSkip = 0;
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition)
            throws RawResourceDataSource.RawResourceDataSourceException, EOFException, InterruptedIOException, ParserException, HttpDataSource.HttpDataSourceException,
            AssetDataSource.AssetDataSourceException, FileDataSource.FileDataSourceException, ContentDataSource.ContentDataSourceException, UdpDataSource.UdpDataSourceException {
        Assertions.checkStateNotNull(extractorOutput);
        while (true) {
            switch (parseState) {
                case 1:
                    // Read the FLV header.
                    if (!input.readFully(headerScratch.data, 0, 9, true)) {
                        // readFully returns false when input ends cleanly before the header, and
                        // read then reports -1.
                        return -1;
                    }
                    headerScratch.setPosition(0);
                    headerScratch.skipBytes(4); // Skip signature (3), and version (1)
                    int flags = headerScratch.readUnsignedByte();
                    boolean hasAudio = (flags & 0x04) != 0;
                    boolean hasVideo = (flags & 0x01) != 0;

                    // Readers are created only once, so when a seek returns to state 1 and the
                    // header is parsed again, the existing tracks are kept; their ids 8 and 9
                    // equal the tag types routed to them.
                    if (hasAudio && audioReader == null) {
                        audioReader = new AudioTagReader(extractorOutput.track(8, C.TRACK_TYPE_AUDIO));
                    }
                    if (hasVideo && videoReader == null) {
                        videoReader = new VideoTagReader(extractorOutput.track(9, C.TRACK_TYPE_VIDEO));
                    }

                    extractorOutput.endTracks();
                    // The int at offset 5 is the data offset from the start of the file; the 9
                    // header bytes are already read, and the 4-byte first PreviousTagSize is
                    // skipped too. Example: offset 9 gives 9 - 9 + 4 = 4 bytes to skip.
                    bytesToSkip = headerScratch.readInt() - 9 + 4; // 4 -> PreviousTagSize
                    parseState = 2;
                    break;
                case 2:
                    input.skipFully(bytesToSkip);
                    bytesToSkip = 0;
                    parseState = 3;
                    break;
                case 3:
                    // Read the tag header.
                    if (!input.readFully(tagHeader.data, 0, 11, true)) {
                        // End of input at a tag boundary is the normal end of the stream and
                        // returns -1.
                        return -1;
                    }
                    tagHeader.setPosition(0);
                    tagType = tagHeader.readUnsignedByte();
                    tagDataSize = tagHeader.readUnsignedInt24();
                    timestampUs = tagHeader.readUnsignedInt24();
                    // The extension byte becomes bits 24 to 31 above the 24-bit value, and the
                    // millisecond sum is multiplied by 1000. Example: extension 0 and 24-bit value
                    // 2500 give 2,500,000 µs.
                    timestampUs = ((tagHeader.readUnsignedByte() << 24) | timestampUs) * 1000L;
                    tagHeader.skipBytes(3); // streamId
                    parseState = 4;
                    break;
                case 4:
                    // Read the tag data.
                    boolean wasConsumed = true;
                    boolean processed = false;
                    // Before the first processed sample, the tag gets time 0 if no duration is
                    // known, else its raw timestamp; afterwards the offset is added.
                    long timeUs =
                            firstSampleRead ? (timestampUs + timeOffsetUs) : (metadataReader.durationUs == C.TIME_UNSET ? 0 : timestampUs);
                    if (tagType == 8 && audioReader != null) {
                        ensureSeekMapSent();
                        processed = audioReader.consume(readTagBody(input), timeUs);
                    } else if (tagType == 9 && videoReader != null) {
                        ensureSeekMapSent();
                        processed = videoReader.consume(readTagBody(input), timeUs);
                    } else if (tagType == 18 && !seekMapSent) {
                        processed = metadataReader.consume(readTagBody(input), timeUs);
                        long durationUs = metadataReader.durationUs;
                        // With a duration, the seek map carries it; without one, the first audio
                        // or video tag later sends an unknown-duration map through
                        // ensureSeekMapSent.
                        if (durationUs != C.TIME_UNSET) {
                            extractorOutput.seekMap(new SeekMap.Unseekable(durationUs, 0L));
                            seekMapSent = true;
                        }
                    } else {
                        // Unknown tag types, and audio or video tags whose header flag created no
                        // reader, are skipped unread. The loop then goes on without returning.
                        input.skipFully(tagDataSize);
                        wasConsumed = false;
                    }
                    if (!firstSampleRead && processed) {
                        firstSampleRead = true;
                        // Without a duration, the first processed timestamp becomes the origin.
                        // Example: a first sample at 5,000,000 µs and a next at 5,040,000 µs come
                        // out as 0 and 40,000.
                        timeOffsetUs =
                                metadataReader.durationUs == C.TIME_UNSET ? -timestampUs : 0;
                    }
                    bytesToSkip = 4; // PreviousTagSize
                    parseState = 2;
                    // Returning 0 after each consumed tag hands control back to the caller once
                    // per tag.
                    if (wasConsumed) {
                        return 0;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public boolean sniff(ExtractorInput input)
            throws RawResourceDataSource.RawResourceDataSourceException, EOFException, InterruptedIOException, HttpDataSource.HttpDataSourceException, AssetDataSource.AssetDataSourceException,
            FileDataSource.FileDataSourceException, ContentDataSource.ContentDataSourceException, UdpDataSource.UdpDataSourceException {
        // Verify the FLV signature.
        input.peekFully(flvHeader.data, 0, 3);
        flvHeader.setPosition(0);
        // The first three bytes, read as one unsigned 24-bit value, must equal the fixed signature
        // constant.
        if (flvHeader.readUnsignedInt24() != 4607062) {
            return false;
        }

        // Check the reserved flag bits.
        input.peekFully(flvHeader.data, 0, 2);
        // Peeking continues after the three signature bytes, so this short spans the version byte
        // and the flags byte. The 0xFA mask leaves out only the 0x04 and 0x01 bits that read
        // treats as audio and video.
        flvHeader.setPosition(0);
        if ((flvHeader.readUnsignedShort() & 0xFA) != 0) {
            return false;
        }

        // Skip to the data offset.
        input.peekFully(flvHeader.data, 0, 4);
        flvHeader.setPosition(0);
        // These next four bytes are the data offset, measured from the start of the input.
        int dataOffset = flvHeader.readInt();
        // The peek position is reset first so that the offset is applied from byte 0, not from the
        // end of the header fields.
        input.resetPeekPosition();
        input.advancePeekPosition(dataOffset);

        // The first previous tag size must be zero.
        input.peekFully(flvHeader.data, 0, 4);
        flvHeader.setPosition(0);
        return flvHeader.readInt() == 0;
    }

    /**
     * Called before the first audio or video tag body is consumed; when no script tag supplied a
     * duration, it sends an Unseekable map with unknown duration.
     */
    @RequiresNonNull("extractorOutput")
    public final void ensureSeekMapSent() {
        if (!seekMapSent) {
            extractorOutput.seekMap(new SeekMap.Unseekable(C.TIME_UNSET, 0L));
            seekMapSent = true;
        }
    }

    public final ParsableByteArray readTagBody(ExtractorInput input) throws RawResourceDataSource.RawResourceDataSourceException, EOFException, InterruptedIOException, HttpDataSource.HttpDataSourceException,
            AssetDataSource.AssetDataSourceException, FileDataSource.FileDataSourceException, ContentDataSource.ContentDataSourceException, UdpDataSource.UdpDataSourceException {
        // The buffer grows to the larger of twice its size and the tag size. Example: a length of
        // 1000 and a 1500-byte tag give 2000, while a length of 0 and a 1000-byte tag give 1000.
        if (tagDataSize > tagBody.data.length) {
            tagBody.data = new byte[Math.max(tagBody.data.length * 2, tagDataSize)];
            tagBody.limit = 0;
            tagBody.position = 0;
        } else {
            tagBody.setPosition(0);
        }
        // The limit is set to exactly the tag size, so readers see only this tag's bytes even when
        // the buffer is larger.
        tagBody.setLimit(tagDataSize);
        input.readFully(tagBody.data, 0, tagDataSize);
        return tagBody;
    }
}
