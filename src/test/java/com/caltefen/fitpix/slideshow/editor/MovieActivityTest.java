/*
 * Robolectric tests drive MovieActivity through the shared Editor helper, which starts the editor
 * on a given number of photos kept in the temporary folder. Each test then taps the feature menu
 * and its panel by position and checks the activity's view model, movie controller and views.
 * Every feature test calls openPanel first and then taps an item in featurePanel: the menu
 * position picks the panel and the panel position picks the item. Playback timing is checked by
 * advancing the main looper's clock, and the back test clicks the confirm dialog's buttons
 * directly.
 */
package com.caltefen.fitpix.slideshow.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.caltefen.lcvideoslideshow.activities.MovieActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;


@RunWith(RobolectricTestRunner.class)
public class MovieActivityTest {
    /**
     * A fresh folder per test holds the photos that Editor.start creates, so no test sees
     * another's files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens a panel from the feature menu (filters, effects, transitions, duration, ratio). */
    private static void openPanel(MovieActivity activity, int menuPosition) {
        // The two asserts that follow guard every later featurePanel tap, because panel items are
        // only tapped once the container and toolbar are visible.
        Editor.tap(activity.featureRecycler, menuPosition);
        assertEquals(View.VISIBLE, activity.featureContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
    }

    @Test
    public void editorPreparesAndPlaysTheChosenPhotos() throws Exception {
        MovieActivity activity = Editor.start(folder, 3);
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(3, activity.movieController.getPreparedCount());
        assertTrue(activity.movieController.isPlaying());
        assertEquals(3, activity.currentMovie.items.size());
        int shown = activity.movieController.getCurrentIndex();
        // One second is the per-photo time here, so the index moves on by exactly one and wraps.
        // For example, shown 2 of 3 gives (2 + 1) % 3 = 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals((shown + 1) % 3, activity.movieController.getCurrentIndex());
    }

    @Test
    public void filterTapPreviewsTheFilter() throws Exception {
        MovieActivity activity = Editor.start(folder, 3);
        openPanel(activity, 0);
        Editor.tap(activity.featurePanel, 1);
        // A tap only previews: previewFilter changes while appliedFilter stays "Normal", yet the
        // controller already renders the previewed LUT.
        assertEquals("Flamingly", activity.viewModel.previewFilter.name);
        assertEquals("Normal", activity.viewModel.appliedFilter.name);
        assertEquals("lut2/lut3.webp", activity.movieController.getLutPath());
        assertFalse(activity.premiumIconShown);
        assertEquals(View.GONE, activity.premiumIcon.getVisibility());
    }

    @Test
    public void premiumEffectShowsThePremiumIconOnApply() throws Exception {
        MovieActivity activity = Editor.start(folder, 3);
        openPanel(activity, 1);
        Editor.tap(activity.featurePanel, 3);
        assertEquals("Shadow 03", activity.viewModel.previewEffect.name);
        assertEquals(16, activity.movieController.getEffectType());
        // Effect position 3 is premium, in line with isPremiumPosition(3) below, while the filter
        // at position 1 is free and leaves the icon hidden.
        assertTrue(activity.premiumIconShown);
        assertEquals(View.VISIBLE, activity.premiumIcon.getVisibility());
    }

    @Test
    public void transitionTapReloadsTheMovieWithItsType() throws Exception {
        MovieActivity activity = Editor.start(folder, 3);
        openPanel(activity, 2);
        Editor.tap(activity.featurePanel, 1);
        assertEquals(5, activity.themeType);
        assertEquals(5, activity.currentMovie.themeType);
        // Changing the theme type rebuilds the movie, so all three photos must be prepared again
        // and playback resumed.
        assertEquals(3, activity.movieController.getPreparedCount());
        assertTrue(activity.movieController.isPlaying());
    }

    @Test
    public void durationTapReloadsTheMovieWithTheDuration() throws Exception {
        MovieActivity activity = Editor.start(folder, 4);
        openPanel(activity, 3);
        Editor.tap(activity.featurePanel, 2);
        assertEquals(3000, activity.durationMs);
        assertEquals(3000, activity.currentMovie.durationMs);
        assertEquals(3000, activity.viewModel.previewDuration.value);
        assertTrue(activity.movieController.isPlaying());
        int shown = activity.movieController.getCurrentIndex();
        // With durationMs at 3000, 2900 ms is still inside the first photo, so the index must not
        // change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(shown, activity.movieController.getCurrentIndex());
        // Another 200 ms brings the total to 3100 ms, past the 3000 ms boundary, so the index
        // advances once and wraps modulo the 4 photos.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals((shown + 1) % 4, activity.movieController.getCurrentIndex());
    }

    @Test
    public void ratioTapRelaysThePreview() throws Exception {
        MovieActivity activity = Editor.start(folder, 3);
        openPanel(activity, 4);
        Editor.tap(activity.featurePanel, 2);
        assertEquals("3:4", activity.viewModel.previewRatio.title);
        ViewGroup.LayoutParams params = activity.videoContainer.getLayoutParams();
        // For 3:4 the height is width * 4 / 3, with a delta of 1 for integer rounding. For
        // example, width 480 gives height 640, and that height must also fit inside ratioLayout.
        assertEquals(params.width * 4 / 3, params.height, 1);
        assertTrue(params.height <= activity.ratioLayout.getHeight());
        assertTrue(AlertDialog.class.isInstance(activity.saveDialog));
    }

    @Test
    public void backAsksBeforeLeavingTheEditor() throws Exception {
        MovieActivity activity = Editor.start(folder, 3);
        // The first back press only shows a dialog; idling the looper runs whatever the press
        // posted before the dialog is read.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button dismisses the dialog and keeps the editor open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // A second back press followed by the positive button is what finishes the activity.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void positionZeroIsFreeAndEveryThirdIsPremium() {
        // Only non-zero multiples of 3 are premium: positions 3 and 6 are true, and 0, 1, 2 and 4
        // are false.
        assertFalse(MovieActivity.COMPANION.isPremium(0));
        assertFalse(MovieActivity.isPremiumPosition(1));
        assertFalse(MovieActivity.Companion.isPremium(2));
        assertTrue(MovieActivity.isPremiumPosition(3));
        assertFalse(MovieActivity.isPremiumPosition(4));
        assertTrue(MovieActivity.isPremiumPosition(6));
    }
}
