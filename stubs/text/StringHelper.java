// Stands in for kotlin.text.StringsKt (substringAfter, indexOf with their default-argument masks), copied by R8 into text.
package text;

public final class StringHelper {
    private StringHelper() {
    }

    /** Bit 2 of mask: missingDelimiterValue defaults to the string itself. */
    public static String substringAfter(String string, String delimiter, String missingDelimiterValue, int mask) {
        if ((mask & 2) != 0) {
            missingDelimiterValue = string;
        }
        int index = string.indexOf(delimiter);
        return index == -1 ? missingDelimiterValue : string.substring(index + delimiter.length());
    }

    /** Bit 2 of mask: startIndex defaults to 0; bit 4: ignoreCase defaults to false. */
    public static int indexOf(String string, char ch, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        if (!ignoreCase) {
            return string.indexOf(ch, startIndex);
        }
        for (int i = Math.max(startIndex, 0); i < string.length(); i++) {
            // Kotlin also counts characters as equal when their upper cases match; this stub
            // compares lower cases only.
            if (Character.toLowerCase(string.charAt(i)) == Character.toLowerCase(ch)) {
                return i;
            }
        }
        return -1;
    }
}
