// Stands in for the charset constants of DiskLruCache's Util (com.bumptech.glide.disklrucache), copied by R8 into app.io.
package app.io;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    private Charsets() {
    }
}
