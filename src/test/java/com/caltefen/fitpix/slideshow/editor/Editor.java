/*
 * Opens MovieActivity with photo paths in the same extra the picker uses, then drives its
 * RecyclerViews under Robolectric. start writes real image files into a TemporaryFolder and
 * launches the activity with their paths. row lays a list out by hand so a position has a bound
 * view holder, and tap clicks that row's container. Each step idles the main looper so work posted
 * by the activity has run before the caller looks at views.
 */
package com.caltefen.fitpix.slideshow.editor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** The editor as main opens it with the picker's paths, on real photo files; taps in its lists. */
public final class Editor {
    private Editor() {
    }

    /** Photos of different sizes and kinds (JPEG, PNG). */
    public static MovieActivity start(TemporaryFolder folder, int photos) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            // Widths grow by 16 px per photo (64, 80, 96, …), and even indices are written as JPEG
            // and odd ones as PNG. Pixel 0,0 takes 0xFF0000 shifted right by 0, 8 or 16 bits,
            // giving 0xFF0000, 0x00FF00 or 0x0000FF.
            BufferedImage image = new BufferedImage(64 + 16 * i, 48, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, 0xFF0000 >> (8 * (i % 3)));
            File file = folder.newFile("photo" + i + (i % 2 == 0 ? ".jpg" : ".png"));
            ImageIO.write(image, i % 2 == 0 ? "jpg" : "png", file);
            paths.add(file.getAbsolutePath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class)
                .putStringArrayListExtra("extra_result_selection_path", paths);
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        // Lets the work the activity posted during setup run before tests touch its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lays a horizontal list out wide enough and returns the row at position. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The list is measured 2000 px wide and at most 200 px tall, then laid out by hand, so
        // rows within that width get view holders. For a position without a holder,
        // findViewHolderForAdapterPosition returns null and reading itemView throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tap(RecyclerView list, int position) {
        // The click goes to the row's child with id container; the idle afterwards runs whatever
        // the click posted.
        row(list, position).findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
