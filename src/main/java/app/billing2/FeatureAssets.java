/*
 * Loads each image in the "features" asset folder into the static bitmaps list, and loads the
 * title array from resources, whenever the constructor runs. Because both fields are static, a new
 * instance replaces what an earlier one loaded.
 */
package app.billing2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caltefen.fitpix.slideshow.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class FeatureAssets {
    public static ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public static String[] titles;

    public static final FeatureAssets INSTANCE = null;

    public FeatureAssets(Context context) {
        bitmaps.clear();
        {
            AssetManager assetManager = context.getAssets();
            try {
                String[] list = assetManager != null ? assetManager.list("features") : null;
                for (String element : list) {
                    InputStream inputStream = assetManager.open("features/"+element);
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    bitmaps.add(bitmap);
                }
                // Reached only if no IOException occurred; otherwise titles keeps its earlier
                // value and bitmaps holds only the images read so far.
                titles = context.getResources().getStringArray(R.array.features_title);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
