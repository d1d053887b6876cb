/*
 * Drives the editor's apply and close buttons over the filter, effect, transition, duration and
 * ratio panels. Each test opens the editor on three generated photos, taps a feature menu position
 * to open its panel and taps a row to preview it. It then clicks apply_feature or close_feature
 * through click, which idles the looper afterwards. Apply makes the preview the view model's
 * applied value and clears pendingFeature, and close reverts the preview to the applied value. On
 * a premium row, apply opens the paywall instead and keeps the feature pending.
 */
package com.caltefen.fitpix.slideshow.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.caltefen.billinglib.ui.PaywallActivity;
import com.google.android.material.card.MaterialCardView;
import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;



/**
 * Apply, close and the premium gate through the editor's real toolbar buttons
 * (ApplyFeatureOrGalleryClickListener, CloseFeatureOrCameraClickListener).
 */
@RunWith(RobolectricTestRunner.class)
public class MovieActivityApplyCloseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void click(MovieActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filterApplyCommitsAndCloseRevertsToTheApplied() throws Exception {
        MovieActivity activity = Editor.start(folder, 3);
        // Menu position 0 opens the filters, and panel row 1 is the filter named Flamingly.
        Editor.tap(activity.featureRecycler, 0);
        Editor.tap(activity.featurePanel, 1);
        click(activity, R.id.apply_feature);
        assertEquals("Flamingly", activity.viewModel.appliedFilter.name);
        // After apply no feature is pending, the panel hides and the feature menu shows again.
        assertEquals(0, activity.pendingFeature);
        assertEquals(View.GONE, activity.featureContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.featureRecycler.getVisibility());

        Editor.tap(activity.featureRecycler, 0);
        // Previewing row 2 loads lut4. Close goes back to lut3, the applied Flamingly's table, and
        // leaves the applied name unchanged.
        Editor.tap(activity.featurePanel, 2);
        assertEquals("lut2/lut4.webp", activity.movieController.getLutPath());
        click(activity, R.id.close_feature);
        assertEquals("lut2/lut3.webp", activity.movieController.getLutPath());
        assertEquals("Flamingly", activity.viewModel.appliedFilter.name);
        assertEquals(View.GONE, activity.toolbar.getVisibility());
    }

    @Test
    public void premiumItemOpensThePaywallInsteadOfApplying() throws Exception {
        MovieActivity activity = Editor.start(folder, 3);
        // Menu position 1 opens the effects panel, and row 3 there is premium.
        Editor.tap(activity.featureRecycler, 1);
        Editor.tap(activity.featurePanel, 3);
        click(activity, R.id.apply_feature);
        // The paywall is started with FROM set to premium_content, while the applied effect stays
        // Normal and EFFECTS stays pending.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaywallActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("premium_content", next.getStringExtra("FROM"));
        assertEquals("Normal", activity.viewModel.appliedEffect.name);
        assertEquals(MovieActivity.EFFECTS, activity.pendingFeature);
    }

    @Test
    public void transitionCloseReloadsTheAppliedTransition() throws Exception {
        MovieActivity activity = Editor.start(folder, 3);
        // Position 2 is transitions, and row 1 previews theme type 5.
        Editor.tap(activity.featureRecycler, 2);
        Editor.tap(activity.featurePanel, 1);
        assertEquals(5, activity.themeType);
        // Close restores 8, the applied transition, on both the activity and currentMovie, and
        // playback keeps running.
        click(activity, R.id.close_feature);
        assertEquals(8, activity.themeType);
        assertEquals(8, activity.currentMovie.themeType);
        assertTrue(activity.movieController.isPlaying());
    }

    @Test
    public void ratioAndTransitionPanelsReopenWithTheAppliedRowMarked() throws Exception {
        MovieActivity activity = Editor.start(folder, 3);
        // Position 4 is the ratio panel, and row 2 is 3:4.
        Editor.tap(activity.featureRecycler, 4);
        Editor.tap(activity.featurePanel, 2);
        click(activity, R.id.apply_feature);
        assertEquals("3:4", activity.viewModel.appliedRatio.title);

        Editor.tap(activity.featureRecycler, 4);
        TextView first = Editor.row(activity.featurePanel, 0).findViewById(R.id.title);
        TextView applied = Editor.row(activity.featurePanel, 2).findViewById(R.id.title);
        // Ratio rows mark the applied one with border_color text; the other rows stay black.
        assertEquals(activity.getColor(R.color.black), first.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.border_color), applied.getCurrentTextColor());
        click(activity, R.id.close_feature);

        Editor.tap(activity.featureRecycler, 2);
        Editor.tap(activity.featurePanel, 1);
        click(activity, R.id.apply_feature);
        Editor.tap(activity.featureRecycler, 2);
        MaterialCardView firstCard = Editor.row(activity.featurePanel, 0).findViewById(R.id.icon_container);
        MaterialCardView appliedCard = Editor.row(activity.featurePanel, 1).findViewById(R.id.icon_container);
        // Transition rows mark the applied one with a card stroke instead, and unapplied cards
        // have stroke width 0.
        assertEquals(0, firstCard.getStrokeWidth());
        assertTrue(appliedCard.getStrokeWidth() > 0);
    }

    @Test
    public void durationApplyKeepsTheNewDurationAfterClose() throws Exception {
        MovieActivity activity = Editor.start(folder, 3);
        // Position 3 is duration, and row 1 sets 2000 ms.
        Editor.tap(activity.featureRecycler, 3);
        Editor.tap(activity.featurePanel, 1);
        click(activity, R.id.apply_feature);
        assertEquals(2000, activity.viewModel.appliedDuration.value);
        Editor.tap(activity.featureRecycler, 3);
        // Reopening and closing without a change keeps 2000 on both the activity and the current
        // movie, so close does not undo an earlier apply.
        click(activity, R.id.close_feature);
        assertEquals(2000, activity.durationMs);
        assertEquals(2000, activity.currentMovie.durationMs);
    }
}
