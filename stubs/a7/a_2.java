// Stands in for ExoPlayer's Assertions (com.google.android.exoplayer2.util), under its obfuscated name.
package a7;

public final class a_2 {
    private a_2() {
    }

    /** checkStateNotNull. */
    public static <T> T f(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
