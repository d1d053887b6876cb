package app.frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import frames.download.FrameDownloader;

/**
 * Frame definition
 */
public class Frame implements FrameItem, BitmapRenderer {
    public boolean selected = false;
    public Context context;
    public Handler handler;
    /** Image file path */
    public String filePath;
    /** Resource id */
    public int drawableRes;
    /** An internal (own) identifier for a frame */
    public int id;

    public String directory;

    /**
     * Creates a frame backed by an image file
     */
    public Frame(Context context, int id, String file, String directory) {
        this.context = context;
        // File-backed frames never use drawableRes; getIcon() chooses by filePath != null.
        this.drawableRes = 1;
        this.directory = directory;
        this.id = id;
        this.filePath = file;
    }

    /**
     * Creates a frame backed by a drawable resource
     */
    public Frame(Context context, int id, int drawableRes, String directory) {
        this.context = context;
        this.directory = directory;
        this.id = id;
        this.drawableRes = drawableRes;
    }

    @Override
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Drawable getIcon() {
        // The file is decoded from disk on every call. Returns null if it is missing or cannot be
        // decoded.
        if (filePath != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null)
                return new BitmapDrawable(context.getResources(), bitmap);
            else
                return null;
        } else
            return context.getResources().getDrawable(drawableRes);
    }

    @Override
    public int getLevel() {
        // The frame id doubles as the level; FrameLibrary matches its ordering ids against this
        // value.
        return id;
    }

    @Override
    public Bitmap renderBitmap(String sizeSuffix, boolean inIdFolder) {
        FrameDownloader frameDownloader = new FrameDownloader(context, handler, 0, directory);
        // For example, id 12 and sizeSuffix "_1_1" give "frame12_pic_1_1.webp".
        String fileName = "frame" + id + "_pic" + sizeSuffix + ".webp";

        // The id is passed as a string only when inIdFolder is true, otherwise "" is passed.
        return frameDownloader.downloadFrame(fileName, inIdFolder ? String.valueOf(id) : "");
    }

    @Override
    public void setActive(boolean active) {
        // setActive() and isEnabled() share the selected flag.
        this.selected = active;
    }

    @Override
    public boolean isEnabled() {
        return selected;
    }
}
