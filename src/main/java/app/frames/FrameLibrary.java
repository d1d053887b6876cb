package app.frames;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import android.util.Pair;

import app.resources.DatabaseManager;
import app.resources.FrameDrawable;
import app.resources.ResourceInitializer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrameLibrary extends FrameList {
    public final String[] frameIds;
    public FrameItem[] frames2;

    public FrameLibrary(Context context, String[] frameIds, HashMap<Integer, Integer> frames, HashMap<Integer, Integer> frames1, String directory) {
        super(context, directory);

        this.frameIds = frameIds;

        SharedPreferences prefs = this.context.getSharedPreferences("prem_frm_settings", Context.MODE_PRIVATE);
        prefs.getBoolean("frm_bought", false);

        SharedPreferences pref = this.context.getSharedPreferences("Love Collage Video Editor", Context.MODE_PRIVATE);
        // FRAME_IDS is a comma list such as "5,7", giving frames 5 and 7 under <external
        // files>/frames/. An empty value splits to [""], which is skipped. A non-numeric entry
        // throws NumberFormatException.
        String frameIdsStr = pref.getString("FRAME_IDS", "");
        String[] frameIds1 = frameIdsStr.split(",");

        if (frameIds1.length > 0) {
            for (String frameStr : frameIds1) {
                if (!frameStr.isEmpty())
                    this.frames.add(new Frame(this.context, Integer.parseInt(frameStr), this.context.getExternalFilesDir(null).getAbsolutePath() + "/frames/" + frameStr, this.directory));
            }
        }

        app.resources.FrameList localFrameList = null;

        ResourceInitializer resourceInitializer = ResourceInitializer.instance;
        // Fails before any database access if ResourceInitializer.instance is not set.
        if (resourceInitializer == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() + " is not initialized, call initializeInstance(..) method first.");
        }
        // Stored frames arrive newest id first.
        Cursor bundles = DatabaseManager.getInstance().openDatabase().rawQuery("select * from frames order by id desc", null);
        try {
            if (bundles != null && bundles.moveToFirst()) {
                ArrayList<Pair<Integer, Integer>> resourceItems = new ArrayList<>();

                int idColumn = bundles.getColumnIndexOrThrow("frame_id");
                int scalableColumn = bundles.getColumnIndexOrThrow("isscalable");
                do {
                    int id = bundles.getInt(idColumn);
                    int scalable = bundles.getInt(scalableColumn);

                    resourceItems.add(new Pair<>(id, scalable));
                } while(bundles.moveToNext());

                DatabaseManager.getInstance().closeDatabase();
                bundles.close();
                localFrameList = new app.resources.FrameList(resourceInitializer.context, resourceItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(resourceInitializer.TAG, e.getMessage());
        } finally {
            if (bundles != null)
                bundles.close();
            DatabaseManager.getInstance().closeDatabase();
        }

        int[] renderOrder;
        if (localFrameList == null) {
            // The frames parameter shadows the field here; the sizes are those of the two maps.
            // renderOrder is the identity, so slots are filled in sequence.
            renderOrder = new int[frames.size() + frames1.size()];
            for (int i=0; i < renderOrder.length; ++i) renderOrder[i] = i;
        } else {
            renderOrder = new int[localFrameList.size() + frames1.size() + frames.size()];
            for (int i=0; i < renderOrder.length; ++i) renderOrder[i] = i;
        }
        frames2 = new FrameItem[renderOrder.length];
        int j = 0;

        // Layout of frames2: frames1 entries, then stored frames, then frames entries, with each
        // map in HashMap iteration order.
        for (Map.Entry<Integer, Integer> entry : frames1.entrySet()) {
            frames2[renderOrder[j++]] = new Frame(this.context, entry.getKey(), entry.getValue(), this.directory);
        }

        if (localFrameList != null && localFrameList.size() > 0) {
            for (int i = 0; i < localFrameList.size(); i++) {
                // The file name is "frame" + frameId + getSuffix(0), resolved under <external
                // files>/frames.
                StringBuffer builder = new StringBuffer().append("frame").append(((FrameDrawable)localFrameList.getFrame(i)).frameId).append(app.resources.FrameList.getSuffix(0));
                String resId = builder.toString();
                File file = new File(this.context.getExternalFilesDir(null), "frames");
                file = new File(file, resId);
                frames2[renderOrder[j++]] = new Frame(this.context, ((FrameDrawable)localFrameList.getFrame(i)).frameId, file.getAbsolutePath(), this.directory);
            }
        }

        for (Map.Entry<Integer, Integer> entry : frames.entrySet()) {
            frames2[renderOrder[j]] = new Frame(this.context, entry.getKey(), entry.getValue(), this.directory);
            Log.d("dddd", "Key: " + entry.getKey() + " & Value: " + entry.getValue());
            j++;
        }

        /* Move frame to the top using given order */
        if (this.frameIds != null && frameIds.length > 0 && !frameIds[0].equals("")) {
            for (int i = 0; i < this.frameIds.length; i++) {
                int id = Integer.parseInt(this.frameIds[i].trim());
                /* Substitute an element A with desired Id
                 * with an element I
                 * Result: [A, ...] => [I, ...]
                 */
                for (int k = i; k < frames2.length; k++) {
                    if (frames2[k].getLevel() == id && i != k) {
                        /* Exchange elements */
                        if (i >= frames2.length) break;
                        FrameItem temp = frames2[i];
                        frames2[i] = frames2[k];
                        frames2[k] = temp;
                        break;
                    }
                }
            }
        }

        /* Every third frame after the stored ones is marked active */
        int countOfFramesToSet = localFrameList != null ? 3 + localFrameList.size() : 3;
        for (int i = countOfFramesToSet; i < frames2.length; i += 3) {
            frames2[i].setActive(true);
        }

        Log.d("Resources", "Total frames: " + frames2.length);
        // The result follows the preference frames added earlier, so getFrame() indices count
        // those frames first.
        this.frames.addAll(Arrays.asList(frames2));
    }

    @Override
    public FrameItem getFrame(int index) {
        // An index past the end yields null; a negative index still throws.
        return index >= frames.size() ? null : frames.get(index);
    }

    public int getCount() {
        return frames.size();
    }
}
