package com.caltefen.fitpix.slideshow.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.billinglib.ui.PaywallActivity;
import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * Apply, close and the premium gate through the editor's real toolbar buttons
 * (PickerClickListener, ActionClickListener2): needs MovieActivity-hooks.patch and the picker,
 * ads and billing parts merged.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieActivityApplyCloseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MovieActivity start() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File file = folder.newFile("photo" + i + ".jpg");
            ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", file);
            paths.add(file.getAbsolutePath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class)
                .putStringArrayListExtra("extra_result_selection_path", paths);
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(MovieActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filterApplyCommitsAndCloseRevertsToTheApplied() throws Exception {
        MovieActivity activity = start();
        tap(activity.featureRecycler, 0);
        tap(activity.featurePanel, 1);
        click(activity, R.id.apply_feature);
        assertEquals("Flamingly", activity.viewModel.normalFilter.name);
        assertEquals(0, activity.pendingFeature);
        assertEquals(View.GONE, activity.featureContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.featureRecycler.getVisibility());

        tap(activity.featureRecycler, 0);
        tap(activity.featurePanel, 2);
        assertEquals("lut2/lut4.webp", activity.movieController.getLutPath());
        click(activity, R.id.close_feature);
        assertEquals("lut2/lut3.webp", activity.movieController.getLutPath());
        assertEquals("Flamingly", activity.viewModel.normalFilter.name);
        assertEquals(View.GONE, activity.toolbar.getVisibility());
    }

    @Test
    public void premiumItemOpensThePaywallInsteadOfApplying() throws Exception {
        MovieActivity activity = start();
        tap(activity.featureRecycler, 1);
        tap(activity.featurePanel, 3);
        click(activity, R.id.apply_feature);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaywallActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("premium_content", next.getStringExtra("FROM"));
        assertEquals("Normal", activity.viewModel.styleFilterB.name);
        assertEquals(MovieActivity.EFFECTS, activity.pendingFeature);
    }

    @Test
    public void transitionCloseReloadsTheAppliedTransition() throws Exception {
        MovieActivity activity = start();
        tap(activity.featureRecycler, 2);
        tap(activity.featurePanel, 1);
        assertEquals(5, activity.themeType);
        click(activity, R.id.close_feature);
        assertEquals(8, activity.themeType);
        assertEquals(8, activity.currentMovie.themeType);
        assertTrue(activity.movieController.isPlaying());
    }

    @Test
    public void durationApplyKeepsTheNewDurationAfterClose() throws Exception {
        MovieActivity activity = start();
        tap(activity.featureRecycler, 3);
        tap(activity.featurePanel, 1);
        click(activity, R.id.apply_feature);
        assertEquals(2000, activity.viewModel.transitionDuration.value);
        tap(activity.featureRecycler, 3);
        click(activity, R.id.close_feature);
        assertEquals(2000, activity.durationMs);
        assertEquals(2000, activity.currentMovie.durationMs);
    }
}
