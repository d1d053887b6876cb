/*
 * Robolectric tests of the settings screen's three actions: rating, sharing and toolbar back. Each
 * test builds a fresh activity through startSettings, presses one control, and checks the dialog,
 * the started intent or finishing.
 */
package com.caltefen.fitpix.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.caltefen.lcvideoslideshow.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import dialogs.RatingDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SettingsActivity startSettings() {
        // setup runs create, start and resume, so views and the action bar exist.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void rateOpensRatingDialog() {
        SettingsActivity settings = startSettings();
        settings.findViewById(R.id.rate_us).performClick();
        // The dialog is committed through posted work, so the looper must drain before it can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        RatingDialogFragment dialog = (RatingDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("RatingDialogFragment");
        assertNotNull(dialog);
        // Showing means the dialog window is open, not just the fragment being added.
        assertTrue(dialog.getDialog().isShowing());
        // its dismiss listener closes it
        dialog.dismissListener.onDismissed();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment must be removed, not only hidden.
        assertTrue(settings.getSupportFragmentManager().findFragmentByTag("RatingDialogFragment") == null);
    }

    @Test
    public void shareSendsStoreLinkThroughChooser() {
        SettingsActivity settings = startSettings();
        settings.findViewById(R.id.share_app).performClick();
        // Share starts a chooser, which wraps the real send intent.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end is checked, so the link can follow any prefix.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.caltefen.lcvideoslideshow"));
        // The chooser title comes from a string resource.
        assertEquals(settings.getString(R.string.app_name_for_share_dialog), chooser.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void toolbarBackClosesSettings() {
        SettingsActivity settings = startSettings();
        // Toolbar back needs an action bar to exist.
        assertTrue(settings.getSupportActionBar() != null);
        // Sends the home item as the toolbar's up button would.
        settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(settings.isFinishing());
    }
}
