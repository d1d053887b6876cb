// Stands in for ExoPlayer's ExtractorInput (com.google.android.exoplayer2.extractor), under its obfuscated name.
package s5;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

/** The reads throw what the data sources below them throw. */
public interface i {
    /** readFully, returning false at the end of input when allowEndOfInput. */
    boolean e(byte[] target, int offset, int length, boolean allowEndOfInput) throws RawResourceDataSource.RawResourceDataSourceException, EOFException,
            InterruptedIOException, z6.b0_2.a_2, z6.c_2.a_2, z6.g_2.a_2, z6.v_2.a_2, z6.w_2.c_2;

    /** resetPeekPosition. */
    void h();

    /** skipFully. */
    void i(int length) throws RawResourceDataSource.RawResourceDataSourceException, EOFException,
            InterruptedIOException, z6.b0_2.a_2, z6.c_2.a_2, z6.g_2.a_2, z6.v_2.a_2, z6.w_2.c_2;

    /** peekFully. */
    void m(byte[] target, int offset, int length) throws RawResourceDataSource.RawResourceDataSourceException, EOFException,
            InterruptedIOException, z6.b0_2.a_2, z6.c_2.a_2, z6.g_2.a_2, z6.v_2.a_2, z6.w_2.c_2;

    /** advancePeekPosition. */
    void n(int length) throws RawResourceDataSource.RawResourceDataSourceException, EOFException,
            InterruptedIOException, z6.b0_2.a_2, z6.c_2.a_2, z6.g_2.a_2, z6.v_2.a_2, z6.w_2.c_2;

    void readFully(byte[] target, int offset, int length) throws RawResourceDataSource.RawResourceDataSourceException, EOFException,
            InterruptedIOException, z6.b0_2.a_2, z6.c_2.a_2, z6.g_2.a_2, z6.v_2.a_2, z6.w_2.c_2;
}
