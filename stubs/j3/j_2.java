// Stands in for Glide's Util (com.bumptech.glide.util), under its obfuscated name.
package j3;

public final class j_2 {
    private j_2() {
    }

    /** isValidDimensions: both above zero or both SIZE_ORIGINAL. */
    public static boolean j(int width, int height) {
        return isValid(width) && isValid(height);
    }

    private static boolean isValid(int dimension) {
        return dimension > 0 || dimension == Integer.MIN_VALUE;
    }
}
