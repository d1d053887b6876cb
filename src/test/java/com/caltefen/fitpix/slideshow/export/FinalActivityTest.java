/*
 * Tests FinalActivity's player controls, share buttons, back button and rating prompt.
 * IndexingMediaScanner replaces MediaScannerConnection.scanFile so its callback fires at once with
 * the fixed INDEXED Uri. Share intents are therefore expected to carry that content Uri rather
 * than the file Uri the activity was opened with. open starts the activity on a fixed file Uri and
 * idles the main looper so posted work has run before any assert. tap sends a DOWN and UP pair
 * with the same time and point to the video view.
 */
package com.caltefen.fitpix.slideshow.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.FinalActivity;
import com.caltefen.lcvideoslideshow.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FinalActivityTest.IndexingMediaScanner.class)
public class FinalActivityTest {
    /**
     * Every scanned file is reported as this one Uri, which the share tests compare with
     * EXTRA_STREAM.
     */
    static final Uri INDEXED = Uri.parse("content://media/external/video/media/7");

    /** The media scanner indexes the file and reports its content Uri, as Android's does. */
    @Implements(MediaScannerConnection.class)
    public static class IndexingMediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            // The callback runs synchronously on the caller's thread and reports only the first
            // path.
            callback.onScanCompleted(paths[0], INDEXED);
        }
    }

    private static FinalActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalActivity.class)
                .putExtra("VIDEO", Uri.fromFile(new File("/sdcard/Movies/slideshow.mp4")));
        FinalActivity activity = Robolectric.buildActivity(FinalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(FinalActivity activity) {
        long now = SystemClock.uptimeMillis();
        // Equal down and event times make this a zero-length tap at a point inside the view.
        activity.videoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.videoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void tapTogglesPlayAndPauseAndTheEndShowsPlay() {
        FinalActivity activity = open();
        assertEquals("file:///sdcard/Movies/slideshow.mp4", shadowOf(activity.videoView).getVideoURIString());

        tap(activity);
        assertEquals(true, activity.videoView.isPlaying());
        assertEquals(R.drawable.ic_baseline_pause_24, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());

        // Advancing the clock 100 ms between taps keeps each tap a separate gesture in time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(activity);
        assertEquals(false, activity.videoView.isPlaying());
        assertEquals(R.drawable.ic_baseline_play_arrow_24, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(activity);
        // The shadow never reaches the end of the video by itself, so the completion listener is
        // called directly; the button must then show the play icon again.
        shadowOf(activity.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(R.drawable.ic_baseline_play_arrow_24, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aHeldOrSlidingTapTogglesOnlyOnce() {
        FinalActivity activity = open();
        long down = SystemClock.uptimeMillis();
        activity.videoView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The finger is held for 300 ms and moved 30 px before lifting, yet the asserts expect
        // exactly one toggle: playing, with the pause icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        long now = SystemClock.uptimeMillis();
        activity.videoView.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, 40, 10, 0));
        activity.videoView.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP, 40, 10, 0));

        assertEquals(true, activity.videoView.isPlaying());
        assertEquals(R.drawable.ic_baseline_pause_24, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sharesGoToTheInstalledAppTheStoreOrTheChooser() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Only one of the share target package ids is installed. Its button sends ACTION_SEND to
        // that package, while the others show a toast and open a market details link for their
        // package id.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        FinalActivity activity = open();

        activity.findViewById(R.id.btnFacebook2).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals("com.facebook.katana", send.getPackage());
        assertEquals(INDEXED, send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.btnInstagram2).performClick();
        assertEquals(activity.getString(R.string.app_not_install), ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.instagram.android"), store.getData());

        activity.findViewById(R.id.btnTikTok).performClick();
        assertEquals(Uri.parse("market://details?id=com.zhiliaoapp.musically"), shadowOf(activity).getNextStartedActivity().getData());

        activity.findViewById(R.id.btnShareMore2).performClick();
        // The chooser wraps an ACTION_SEND with no package set, which still carries the indexed
        // stream Uri.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent more = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, more.getAction());
        assertNull(more.getPackage());
        assertEquals(INDEXED, more.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backReturnsToMain() {
        FinalActivity activity = open();
        activity.findViewById(R.id.btnBackFinal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking the flags checks that CLEAR_TOP is set whatever other flags the intent has.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void ratingDialogOnTheSecondEighthAndSixteenthVisitThenNoMore() {
        // The three arrays form one table: stored rate_count, the value expected after one visit,
        // and whether the dialog shows. Each visit adds 1, and the dialog shows when the new count
        // is 2, 8 or 16. A stored 30 becomes -1 with no dialog, and -1 stays -1, so -1 ends all
        // prompts.
        int[] stored = {0, 1, 2, 7, 15, 30, -1};
        int[] next = {1, 2, 3, 8, 16, -1, -1};
        boolean[] shown = {false, true, false, true, true, false, false};
        for (int i = 0; i < stored.length; i++) {
            // commit writes synchronously, so the activity opened next reads the new count.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("rate_count", stored[i]).commit();
            FinalActivity activity = open();
            // The rating dialog is detected by its fragment tag alone.
            assertEquals("visit after " + stored[i], shown[i], activity.getSupportFragmentManager().findFragmentByTag("RatingDialogFragment") != null);
            assertEquals(next[i], PreferenceManager.getDefaultSharedPreferences(activity).getInt("rate_count", 0));
        }
    }
}
