// Stands in for ExoPlayer's ParsableByteArray (com.google.android.exoplayer2.util), under its obfuscated name.
package a7;

/** a: the data, b: the read position, c: the limit. */
public final class o_2 {
    public byte[] a;
    public int b;
    public int c;

    public o_2() {
        a = new byte[0];
    }

    public o_2(int limit) {
        a = new byte[limit];
        c = limit;
    }

    /** setLimit. */
    public void A(int limit) {
        c = limit;
    }

    /** setPosition. */
    public void B(int position) {
        b = position;
    }

    /** skipBytes. */
    public void C(int bytes) {
        b += bytes;
    }

    /** bytesLeft. */
    public int a() {
        return c - b;
    }

    /** readInt. */
    public int e() {
        return (a[b++] & 0xFF) << 24 | (a[b++] & 0xFF) << 16 | (a[b++] & 0xFF) << 8 | (a[b++] & 0xFF);
    }

    /** readUnsignedByte. */
    public int q() {
        return a[b++] & 0xFF;
    }

    /** readUnsignedInt24. */
    public int s() {
        return (a[b++] & 0xFF) << 16 | (a[b++] & 0xFF) << 8 | (a[b++] & 0xFF);
    }

    /** readUnsignedShort. */
    public int v() {
        return (a[b++] & 0xFF) << 8 | (a[b++] & 0xFF);
    }
}
