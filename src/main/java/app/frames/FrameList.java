package app.frames;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for a list of frames
 */
public abstract class FrameList {
    public Context context;
    /** Directory handed to each frame */
    public final String directory;
    /**
     * Starts empty; subclasses fill it in their constructors.
     */
    public List<FrameItem> frames = new ArrayList<>();

    public FrameList(Context context, String directory) {
        this.context = context;
        this.directory = directory;
    }

    public abstract FrameItem getFrame(int index);
}
