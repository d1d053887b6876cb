/*
 * Groups static helpers: two slot-table getters that pass fixed arguments to SlotProvider, a
 * warning logger that builds its message from a prefix and an int, and three lookups that turn int
 * codes into constant names. Each lookup is a plain switch, and codes outside its range fall
 * through to the literal string "null", so callers get a printable value rather than a null
 * reference.
 */
package app.core;

import android.util.Log;

import enums.SlotProvider;

/**
 * Shared helpers: value tables, warning logging and readable names for int-coded enum constants.
 */
public final class EnumNames
{
    /**
     * Forwards to SlotProvider.getSlots; this getter and getFrameSlots differ only in the fixed
     * argument they pass.
     */
    public static int[] getTabSlots()
    {
        return SlotProvider.getSlots(12);
    }
    public static int[] getFrameSlots()
    {
        return SlotProvider.getSlots(3);
    }
    /**
     * bufferSize is only the StringBuilder's initial capacity, so longer messages still fit, while
     * a negative value throws NegativeArraySizeException. Prefix "count=" with value 7 logs
     * "count=7" under the given tag.
     */
    public static void logWarning(int bufferSize, String prefix, int value, String tag)
    {
        StringBuilder sb = new StringBuilder(bufferSize);
        sb.append(prefix);
        sb.append(value);
        Log.w(tag, sb.toString());
    }

    /**
     * Codes 1 to 12 map to tab names; 0, negatives and anything above 12 return "null".
     */
    public static String tabTypeName(int tabType)
    {
        switch (tabType)
        {
            case 1:
            {
                return "FILTERS";
            }
            case 2:
            {
                return "EFFECTS";
            }
            case 3:
            {
                return "FRAMES";
            }
            case 4:
            {
                return "THEMES";
            }
            case 5:
            {
                return "DURATION";
            }
            case 6:
            {
                return "SPLASH";
            }
            case 7:
            {
                return "OVERLAY";
            }
            case 8:
            {
                return "STICKERS";
            }
            case 9:
            {
                return "CROP";
            }
            case 10:
            {
                return "TRIM";
            }
            case 11:
            {
                return "MUSIC";
            }
            case 12:
            {
                return "BACK_COLOR";
            }
            default:
            {
                return "null";
            }
        }
    }

    /**
     * Codes 1 to 3 are named; any other code returns "null".
     */
    public static String compressionName(int compressionType)
    {
        switch (compressionType)
        {
            case 1:
            {
                return "UNCOMPRESSED";
            }
            case 2:
            {
                return "COMPRESSED";
            }
            case 3:
            {
                return "DO_NOT_USE_CRUNCHY_UNCOMPRESSED";
            }
            default:
            {
                return "null";
            }
        }
    }

    /**
     * Codes 1 to 6 are named in order; any other code returns "null".
     */
    public static String stageName(int stage)
    {
        switch (stage)
        {
            case 1:
            {
                return "INITIALIZE";
            }
            case 2:
            {
                return "RESOURCE_CACHE";
            }
            case 3:
            {
                return "DATA_CACHE";
            }
            case 4:
            {
                return "SOURCE";
            }
            case 5:
            {
                return "ENCODE";
            }
            case 6:
            {
                return "FINISHED";
            }
            default:
            {
                return "null";
            }
        }
    }
}
