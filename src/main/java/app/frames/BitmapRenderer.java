package app.frames;

import android.graphics.Bitmap;

/**
 * A handler that converts provided strings into {@link android.graphics.Bitmap}.
 */
public interface BitmapRenderer {
    /**
     * Returns a {@link android.graphics.Bitmap} for the given string.
     *
     * @param sizeSuffix Part of the resource name, such as "_16_9"
     * @param inIdFolder Whether the file lies in a folder named by the frame's id
     * @return {@link android.graphics.Bitmap}
     */
    Bitmap renderBitmap(String sizeSuffix, boolean inIdFolder);
}
