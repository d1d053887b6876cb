/*
 * Robolectric tests of the main screen's buttons and start-up behaviour. startMain builds the
 * activity through resume and drains the main looper. next then pops the newest activity the
 * application recorded as started, or null when there is none. The tests grant storage permission
 * where the picker must open, feed picker results back through the activity shadow, count rating
 * prompts over several starts and push three text sizes through SizeSyncRunnable.
 */
package com.caltefen.fitpix.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.slideshow.events.SizeSyncRunnable;
import app.slideshow.events.TaskCompleteListener;

import com.caltefen.lcvideoslideshow.activities.MainActivity;
import com.caltefen.lcvideoslideshow.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import dialogs.RatingDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity startMain(Intent intent) {
        // A null intent gives a plain launch; setup runs create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private Intent next() {
        // Each call consumes one recorded start, so calls in order walk through the starts.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void settingsButtonOpensSettings() {
        MainActivity main = startMain(null);
        main.findViewById(R.id.settings_btn).performClick();
        assertEquals(SettingsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void newSlideshowWithPermissionOpensPicker() {
        // With read permission already granted, the click goes straight to the picker without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = startMain(null);
        main.findViewById(R.id.new_slideshow_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is started for a result, so it is read from the activity shadow, not the
        // application's list.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(com.caltefen.lcvideoslideshow.editor.featuresfoto.picker.PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("MAIN_ACTIVITY", false));
        // The picker must be asked for up to 30 photos in 3 columns.
        assertEquals(30, picker.getIntExtra("MAX_COUNT", 0));
        assertEquals(3, picker.getIntExtra("column", 0));
    }

    @Test
    public void premiumCardAndSplashFlagOpenPaywall() {
        MainActivity main = startMain(null);
        // Nothing starts on a plain launch, so the next start seen below comes from the card
        // click.
        assertNull(next());
        main.findViewById(R.id.premium_card).performClick();
        Intent paywall = next();
        assertEquals(com.caltefen.billinglib.ui.PaywallActivity.class.getName(), paywall.getComponent().getClassName());
        assertEquals("main", paywall.getStringExtra("FROM"));

        // The showPaywall extra opens the paywall at start without any click.
        startMain(new Intent(app, MainActivity.class).putExtra("showPaywall", true));
        assertEquals(com.caltefen.billinglib.ui.PaywallActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void returnedSelectionOpensEditor() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = startMain(null);
        // One path and three paths, to show the whole list passes through unchanged.
        for (ArrayList<String> paths : Arrays.asList(
                new ArrayList<>(Arrays.asList("/sdcard/a.jpg")),
                new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")))) {
            main.findViewById(R.id.new_slideshow_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
            Intent result = new Intent().putStringArrayListExtra("extra_result_selection_path", paths);
            // Delivers RESULT_OK with the selected paths as if the picker had returned.
            shadowOf(main).receiveResult(picker, Activity.RESULT_OK, result);
            Intent editor = next();
            assertEquals(com.caltefen.lcvideoslideshow.activities.MovieActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals(paths, editor.getStringArrayListExtra("extra_result_selection_path"));
        }
    }

    @Test
    public void ratingDialogOnSecondVisitOnly() {
        // Three starts share one prefs file: the count becomes 1, 2, 3, and only the second start
        // shows the dialog.
        assertNull(startMain(null).getSupportFragmentManager().findFragmentByTag("RatingDialogFragment"));
        Fragment dialog = startMain(null).getSupportFragmentManager().findFragmentByTag("RatingDialogFragment");
        assertNotNull(dialog);
        // The dialog must have been given a TaskCompleteListener to call when it is dismissed.
        assertTrue(((RatingDialogFragment) dialog).dismissListener instanceof TaskCompleteListener);
        assertNull(startMain(null).getSupportFragmentManager().findFragmentByTag("RatingDialogFragment"));
        // The prefs file named after app_name holds the counter, which ends at 3 after three
        // starts.
        assertEquals(3, app.getSharedPreferences(app.getString(R.string.app_name), 0).getInt("rate_count_main", 0));
    }

    @Test
    public void premiumTextsTakeTheSmallestSize() {
        MainActivity main = startMain(null);
        TextView[] texts = {main.findViewById(R.id.premium_feature_text_1),
                main.findViewById(R.id.premium_feature_text_2), main.findViewById(R.id.premium_feature_text_3)};
        float[] sizes = {42, 36, 40};
        for (int i = 0; i < 3; i++) {
            // 0 turns auto-sizing off, so the sizes set next stay as given.
            androidx.core.widget.TextViewCompat.setAutoSizeTextTypeWithDefaults(texts[i], 0);
            // Unit 0 is pixels: the sizes are 42, 36 and 40 px.
            texts[i].setTextSize(0, sizes[i]);
        }
        new SizeSyncRunnable(main, 0).run();
        for (TextView text : texts) {
            // All three take the smallest of the sizes, 36 px.
            assertEquals(36f, text.getTextSize(), 0.01f);
        }
    }
}
