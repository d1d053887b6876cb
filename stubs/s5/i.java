// Stands in for ExoPlayer's ExtractorInput (com.google.android.exoplayer2.extractor), under its obfuscated name.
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
public interface i {
    /** readFully, returning false at the end of input when allowEndOfInput. */
    boolean e(byte[] target, int offset, int length, boolean allowEndOfInput) throws RawResourceDataSource.RawResourceDataSourceException, EOFException,
            InterruptedIOException, HttpDataSource.HttpDataSourceException, AssetDataSource.AssetDataSourceException, FileDataSource.FileDataSourceException, ContentDataSource.ContentDataSourceException, UdpDataSource.UdpDataSourceException;

    /** resetPeekPosition. */
    void h();

    /** skipFully. */
    void i(int length) throws RawResourceDataSource.RawResourceDataSourceException, EOFException,
            InterruptedIOException, HttpDataSource.HttpDataSourceException, AssetDataSource.AssetDataSourceException, FileDataSource.FileDataSourceException, ContentDataSource.ContentDataSourceException, UdpDataSource.UdpDataSourceException;

    /** peekFully. */
    void m(byte[] target, int offset, int length) throws RawResourceDataSource.RawResourceDataSourceException, EOFException,
            InterruptedIOException, HttpDataSource.HttpDataSourceException, AssetDataSource.AssetDataSourceException, FileDataSource.FileDataSourceException, ContentDataSource.ContentDataSourceException, UdpDataSource.UdpDataSourceException;

    /** advancePeekPosition. */
    void n(int length) throws RawResourceDataSource.RawResourceDataSourceException, EOFException,
            InterruptedIOException, HttpDataSource.HttpDataSourceException, AssetDataSource.AssetDataSourceException, FileDataSource.FileDataSourceException, ContentDataSource.ContentDataSourceException, UdpDataSource.UdpDataSourceException;

    void readFully(byte[] target, int offset, int length) throws RawResourceDataSource.RawResourceDataSourceException, EOFException,
            InterruptedIOException, HttpDataSource.HttpDataSourceException, AssetDataSource.AssetDataSourceException, FileDataSource.FileDataSourceException, ContentDataSource.ContentDataSourceException, UdpDataSource.UdpDataSourceException;
}
