/*
 * Lists frames as (frame id, scalable flag) pairs and builds a FrameDrawable for one on demand,
 * pointing at files in a frames folder under the app's external files directory. Through invoke,
 * the class also acts as an Action that forwards its stored event data, value and string to an
 * AdEventHandler.
 */
package app.resources;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;

import adsinternal.Action;
import adsinternal.AdEventData;
import adsinternal.AdEventHandler;

import app.frames.FrameItem;

/**
 * frames and context change type with the constructor: AdEventData and String for invoke, or an
 * ArrayList of pairs and a Context for getFrame and size. Mixing them fails with
 * ClassCastException.
 */
public class FrameList implements Action {
    public Object frames = null;
    public final String basePath;
    public final Object context;

    /**
     * Indices 0 to 2 all map to the same suffix, so the three paths built in getFrame are
     * identical; any other index gives null.
     */
    public static String getSuffix(int i) {
        switch (i) {
            case 0:
            case 1:
            case 2:
                return "_h.webp";
            default:
                return null;
        }
    }

    @Override
    public void invoke(Object o) {
        ((AdEventHandler) o).handle((AdEventData) frames, basePath, (String) context);
    }

    public FrameList(AdEventData data, String value, String context) {
        this.frames = data;
        this.basePath = value;
        this.context = context;
    }

    public FrameList(Context context, ArrayList arrayList) {
        this.context = context;
        this.frames = arrayList;
        this.basePath = context.getExternalFilesDir(null).getAbsolutePath();
    }

    public FrameItem getFrame(int index) {
        // Negative or too-large indexes, including any index on an empty list, return null instead
        // of throwing.
        if (index < 0 || index > ((ArrayList) this.frames).size() - 1) {
            return null;
        }
        Pair pair = (Pair) ((ArrayList) this.frames).get(index);
        StringBuilder stringBuilder = new StringBuilder(this.basePath);
        // Example: basePath /x and pair (7, 1) give /x/frames/frame7_h.webp for every path and a
        // FrameDrawable with frame id 7 and scalable true.
        stringBuilder.append("/").append("frames").append("/").append("frame");
        stringBuilder.append(((Integer) pair.first).toString());
        String[] paths = new String[3];
        for (int i = 0; i < 3; i++) {
            paths[i] = stringBuilder.toString() + getSuffix(i);
        }
        // Both pair members must be Integers or the casts fail; scalable is true only when the
        // second value equals 1.
        FrameItem frameItem = new FrameDrawable((Context) this.context, ((Integer) pair.first).intValue(), paths[0], paths[1], paths[2], ((Integer) pair.second).intValue() == 1);
        return frameItem;
    }

    public int size() {
        return ((ArrayList) this.frames).size();
    }
}
