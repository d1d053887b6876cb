/*
 * Builds the frame list in two parts. First come file-backed frames whose ids were saved as a
 * comma list in preferences. Then comes an array built from the firstFrames map, the frames stored
 * in the database table and the builtInFrames map; it is reordered so ids from frameIds lead,
 * every third slot after an offset is marked active, and it is appended. The constructor needs
 * ResourceInitializer set up and the database reachable.
 */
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
    /**
     * Ids as decimal strings, trimmed before parsing; null, empty, or a first entry of "" skips
     * the reordering.
     */
    public final String[] frameIds;
    /**
     * Frames from the maps and database in final order, appended to frames after the saved ones.
     */
    public FrameItem[] libraryFrames;

    public FrameLibrary(Context context, String[] frameIds, HashMap<Integer, Integer> builtInFrames, HashMap<Integer, Integer> firstFrames, String directory) {
        super(context, directory);

        this.frameIds = frameIds;

        SharedPreferences prefs = this.context.getSharedPreferences("prem_frm_settings", Context.MODE_PRIVATE);
        prefs.getBoolean("frm_bought", false);

        SharedPreferences pref = this.context.getSharedPreferences("Love Collage Video Editor", Context.MODE_PRIVATE);
        String frameIdsStr = pref.getString("FRAME_IDS", "");
        // An empty preference splits to one empty string, not an empty array, and the isEmpty
        // check below skips it. For example "4,7" adds frames 4 and 7, read from <external
        // files>/frames/4 and /7.
        String[] savedIds = frameIdsStr.split(",");

        if (savedIds.length > 0) {
            for (String frameStr : savedIds) {
                if (!frameStr.isEmpty())
                    this.frames.add(new Frame(this.context, Integer.parseInt(frameStr), this.context.getExternalFilesDir(null).getAbsolutePath() + "/frames/" + frameStr, this.directory));
            }
        }

        app.resources.FrameList localFrameList = null;

        // Stops construction with IllegalStateException before the database is touched if the
        // initializer has no instance.
        ResourceInitializer resourceInitializer = ResourceInitializer.instance;
        if (resourceInitializer == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() + " is not initialized, call initializeInstance(..) method first.");
        }
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery("select * from frames order by id desc", null);
        try {
            // A null or empty cursor leaves localFrameList null, so the layout below holds only
            // the two maps.
            if (cursor != null && cursor.moveToFirst()) {
                ArrayList<Pair<Integer, Integer>> resourceItems = new ArrayList<>();

                int idColumn = cursor.getColumnIndexOrThrow("frame_id");
                int scalableColumn = cursor.getColumnIndexOrThrow("isscalable");
                do {
                    int id = cursor.getInt(idColumn);
                    int scalable = cursor.getInt(scalableColumn);

                    resourceItems.add(new Pair<>(id, scalable));
                } while(cursor.moveToNext());

                DatabaseManager.getInstance().closeDatabase();
                cursor.close();
                localFrameList = new app.resources.FrameList(resourceInitializer.context, resourceItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(resourceInitializer.TAG, e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
            DatabaseManager.getInstance().closeDatabase();
        }

        int[] renderOrder;
        if (localFrameList == null) {
            // The sizes are those of the two maps. renderOrder is the identity, so slots are filled
            // in sequence.
            renderOrder = new int[builtInFrames.size() + firstFrames.size()];
            for (int i=0; i < renderOrder.length; ++i) renderOrder[i] = i;
        } else {
            // Example: 2 firstFrames, 3 stored and 4 builtInFrames give length 9 and indices 0 to
            // 8, so each slot of libraryFrames is filled exactly once.
            renderOrder = new int[localFrameList.size() + firstFrames.size() + builtInFrames.size()];
            for (int i=0; i < renderOrder.length; ++i) renderOrder[i] = i;
        }
        libraryFrames = new FrameItem[renderOrder.length];
        int j = 0;

        // Layout of libraryFrames: firstFrames entries, then stored frames, then builtInFrames
        // entries, with each map in HashMap iteration order.
        for (Map.Entry<Integer, Integer> entry : firstFrames.entrySet()) {
            // The map key becomes the frame id and the value the drawable resource.
            libraryFrames[renderOrder[j++]] = new Frame(this.context, entry.getKey(), entry.getValue(), this.directory);
        }

        if (localFrameList != null && localFrameList.size() > 0) {
            for (int i = 0; i < localFrameList.size(); i++) {
                // The file name is "frame" + frameId + getSuffix(0), resolved under <external
                // files>/frames.
                StringBuffer builder = new StringBuffer().append("frame").append(((FrameDrawable)localFrameList.getFrame(i)).frameId).append(app.resources.FrameList.getSuffix(0));
                String resId = builder.toString();
                File file = new File(this.context.getExternalFilesDir(null), "frames");
                file = new File(file, resId);
                libraryFrames[renderOrder[j++]] = new Frame(this.context, ((FrameDrawable)localFrameList.getFrame(i)).frameId, file.getAbsolutePath(), this.directory);
            }
        }

        for (Map.Entry<Integer, Integer> entry : builtInFrames.entrySet()) {
            libraryFrames[renderOrder[j]] = new Frame(this.context, entry.getKey(), entry.getValue(), this.directory);
            Log.d("dddd", "Key: " + entry.getKey() + " & Value: " + entry.getValue());
            j++;
        }

        /* Move frame to the top using given order */
        if (this.frameIds != null && frameIds.length > 0 && !frameIds[0].equals("")) {
            // Each requested id is moved to position i by searching from i onward and swapping.
            // Example: with 7 at index 5, frameIds {"7", "2"} swaps slots 0 and 5, then seeks 2
            // from index 1. An id already at i, or not found, leaves the array unchanged; a
            // non-numeric id throws NumberFormatException.
            for (int i = 0; i < this.frameIds.length; i++) {
                int id = Integer.parseInt(this.frameIds[i].trim());
                /* Substitute an element A with desired Id
                 * with an element I
                 * Result: [A, ...] => [I, ...]
                 */
                for (int k = i; k < libraryFrames.length; k++) {
                    if (libraryFrames[k].getLevel() == id && i != k) {
                        /* Exchange elements */
                        if (i >= libraryFrames.length) break;
                        FrameItem temp = libraryFrames[i];
                        libraryFrames[i] = libraryFrames[k];
                        libraryFrames[k] = temp;
                        break;
                    }
                }
            }
        }

        /* Every third frame after the stored ones is marked active */
        int countOfFramesToSet = localFrameList != null ? 3 + localFrameList.size() : 3;
        // Runs after the reordering, so it marks positions, not particular frames. Example: 3
        // stored frames and 10 slots give start 6, marking indices 6 and 9 selected, which
        // isEnabled then reports.
        for (int i = countOfFramesToSet; i < libraryFrames.length; i += 3) {
            libraryFrames[i].setActive(true);
        }

        Log.d("Resources", "Total frames: " + libraryFrames.length);
        this.frames.addAll(Arrays.asList(libraryFrames));
    }

    @Override
    public FrameItem getFrame(int index) {
        // An index past the end returns null rather than throwing; a negative index still throws
        // from the list.
        return index >= frames.size() ? null : frames.get(index);
    }

    public int getCount() {
        return frames.size();
    }
}
