/*
 * A stateless helper that converts density-independent sizes to pixels.
 */
package utils;

import android.content.Context;

public final class DimensionUtils {
    /** Converts dp to whole pixels for the context's screen density. */
    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which rounds to 5 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
