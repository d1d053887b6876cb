package app.frames;

import android.graphics.Bitmap;

/**
 * A handler that converts provided strings into {@link android.graphics.Bitmap}.
 */
public interface BitmapRenderer {
    /**
     * Returns a {@link android.graphics.Bitmap} for the given string.
     *
     * @param url Part of the resource name
     * @param size Whether the frame's id is passed along
     * @return {@link android.graphics.Bitmap}
     */
    Bitmap renderBitmap(String url, boolean size);
}
