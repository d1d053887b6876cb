// Stands in for ExoPlayer's ExtractorInput (com.google.android.exoplayer2.extractor) in package s5.
// The real ExtractorInput reads throw IOException, wider than the FLV copy's throws clauses allow.
package s5;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

/** The reads throw what the data sources below them throw. */
public interface ExtractorInput {
    /** Returns false at the end of input when allowEndOfInput. */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws RawResourceDataSource.RawResourceDataSourceException, EOFException,
            InterruptedIOException, HttpDataSource.HttpDataSourceException, AssetDataSource.AssetDataSourceException, FileDataSource.FileDataSourceException, ContentDataSource.ContentDataSourceException, UdpDataSource.UdpDataSourceException;

    /**
     * ExoPlayer's ExtractorInput also has read, skip, peek, getPosition, getPeekPosition and
     * getLength, plus boolean allowEndOfInput forms of skipFully, peekFully and
     * advancePeekPosition; this stub declares only these six methods.
     */
    void resetPeekPosition();

    void skipFully(int length) throws RawResourceDataSource.RawResourceDataSourceException, EOFException,
            InterruptedIOException, HttpDataSource.HttpDataSourceException, AssetDataSource.AssetDataSourceException, FileDataSource.FileDataSourceException, ContentDataSource.ContentDataSourceException, UdpDataSource.UdpDataSourceException;

    void peekFully(byte[] target, int offset, int length) throws RawResourceDataSource.RawResourceDataSourceException, EOFException,
            InterruptedIOException, HttpDataSource.HttpDataSourceException, AssetDataSource.AssetDataSourceException, FileDataSource.FileDataSourceException, ContentDataSource.ContentDataSourceException, UdpDataSource.UdpDataSourceException;

    void advancePeekPosition(int length) throws RawResourceDataSource.RawResourceDataSourceException, EOFException,
            InterruptedIOException, HttpDataSource.HttpDataSourceException, AssetDataSource.AssetDataSourceException, FileDataSource.FileDataSourceException, ContentDataSource.ContentDataSourceException, UdpDataSource.UdpDataSourceException;

    void readFully(byte[] target, int offset, int length) throws RawResourceDataSource.RawResourceDataSourceException, EOFException,
            InterruptedIOException, HttpDataSource.HttpDataSourceException, AssetDataSource.AssetDataSourceException, FileDataSource.FileDataSourceException, ContentDataSource.ContentDataSourceException, UdpDataSource.UdpDataSourceException;
}
