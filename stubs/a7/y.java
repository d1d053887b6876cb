// Stands in for ExoPlayer's Util (com.google.android.exoplayer2.util), under its obfuscated name.
package a7;

import java.util.Arrays;

public final class y {
    private y() {
    }

    /** binarySearchFloor: index of the largest element below (or equal, when inclusive) value. */
    public static int d(int[] array, int value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) {
                index++;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }
}
