/*
 * Converts between codes starting at 1 and ordinals starting at 0: ordinal(1) gives 0, and
 * getSlots(3) builds {1, 2, 3}.
 */
package enums;

/**
 * Helpers for the int-coded enums: codes run from 1, in declaration order.
 */
public final class SlotProvider {
    /** The ordinal of a code: code 1 is ordinal 0. */
    public static int ordinal(int code) {
        return code - 1;
    }

    /** All codes of an enum with count constants: 1 to count. */
    public static int[] getSlots(int count) {
        // A count of 0 gives an empty array; a negative count throws NegativeArraySizeException.
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
