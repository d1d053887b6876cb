/*
 * Robolectric tests of the rating dialog opened from settings. rate sets the stars, presses a
 * button, drains the main looper and checks the dialog has gone. Each test then follows one
 * outcome: the store confirm dialog, the feedback screen that posts to a local FeedbackServer, or
 * a plain close. Each reads rate_count in the default shared preferences afterwards.
 */
package com.caltefen.fitpix.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.caltefen.lcvideoslideshow.activities.FeedbackActivity;
import com.caltefen.lcvideoslideshow.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import dialogs.ConfirmDialogFragment;
import dialogs.RatingDialogFragment;
import servers.FeedbackServer;

/** Needs ShareRateClickListener and TikTokShareOrLaterClickListener, which compile once FinalActivity is built. */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the rating dialog from settings, gives it the stars and presses one of its buttons. */
    private SettingsActivity rate(float stars, int button) {
        // A new settings screen each time, so every call opens its own dialog.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.rate_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RatingDialogFragment dialog = (RatingDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("RatingDialogFragment");
        ((RatingBar) dialog.getView().findViewById(R.id.rating_bar)).setRating(stars);
        dialog.getView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every button path must remove the rating dialog.
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("RatingDialogFragment"));
        return settings;
    }

    @Test
    public void highRatingOffersTheStore() {
        // Four and five stars must both lead to the store confirm dialog.
        for (float stars : new float[]{4, 5}) {
            SettingsActivity settings = rate(stars, R.id.rate_btn);
            ConfirmDialogFragment confirm = (ConfirmDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
            ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent store = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.caltefen.lcvideoslideshow", store.getDataString());
            // -1 is stored after the store is offered; the default of 0 is only returned when
            // nothing was stored.
            assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(app).getInt("rate_count", 0));
        }
    }

    @Test
    public void lowRatingSendsFeedbackToTheServer() throws Exception {
        // The same server setup as the feedback tests, so the feedback text can be read back.
        FeedbackServer server = FeedbackServer.start();
        FeedbackActivity.feedbackUrl = server.url();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // finally stops the server even when an assertion fails.
        try {
            // Two stars take the feedback route instead of the store.
            rate(2, R.id.rate_btn);
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
            // Built from the recorded intent, so any extras the dialog set reach the feedback
            // screen.
            FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
            ((EditText) feedback.findViewById(R.id.editText)).setText("Too few transitions");
            feedback.findViewById(R.id.button2).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(true, feedback.isFinishing());
            // The server's first entry is the typed text.
            assertEquals("Too few transitions", server.received.get(0));
            // A low rating also stores -1.
            assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(app).getInt("rate_count", 0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void laterOnlyCloses() {
        SettingsActivity settings = rate(5, R.id.later_btn);
        // Later starts no activity and opens no confirm dialog.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment"));
        // rate_count stays at the default 0, so a later prompt is not ruled out.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("rate_count", 0));
    }
}
