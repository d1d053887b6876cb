/*
 * Frame entry backed by image files on disk: the icon and the rendered bitmap are each decoded
 * from their own path on every call, with no caching. It reports its frame id as its level, is
 * never enabled, and ignores activation and handler changes.
 */
package app.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import app.frames.FrameItem;
import app.frames.BitmapRenderer;

public class FrameDrawable implements FrameItem, BitmapRenderer {
    public Context context;
    public final String bitmapPath;
    public String drawablePath;
    public int frameId;

    public FrameDrawable(Context context, int frameId, String bitmapPath, String secondaryPath, String drawablePath, boolean scalable) {
        this.context = context;
        this.frameId = frameId;
        this.drawablePath = drawablePath;
        this.bitmapPath = bitmapPath;
    }

    @Override
    public Drawable getIcon() {
        // decodeFile returns null for a missing or undecodable file, which yields a null icon.
        Bitmap bitmap = BitmapFactory.decodeFile(this.drawablePath);
        return bitmap != null ? new BitmapDrawable(this.context.getResources(), bitmap) : null;
    }

    @Override
    public int getLevel() {
        return frameId;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void setActive(boolean active) {

    }

    /**
     * sizeSuffix and inIdFolder do not affect the result; the file at bitmapPath is decoded on
     * each call.
     */
    @Override
    public Bitmap renderBitmap(String sizeSuffix, boolean inIdFolder) {
        return BitmapFactory.decodeFile(this.bitmapPath);
    }

    @Override
    public void setHandler(Handler handler) {

    }
}
