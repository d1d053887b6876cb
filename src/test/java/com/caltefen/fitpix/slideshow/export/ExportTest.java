/*
 * Tests the save flow from button to file. Clicking save_video shows saveDialog and starts
 * recording on a thread named MovieRecorder. finishRecording joins that thread and then idles the
 * main looper, so the results the recorder posted are run. The success test checks the progress
 * text, the FinalActivity intent and its file location, playback in FinalActivity, the analytics
 * log, and the decoded file's duration, size and frame count. The failure test deletes the photos
 * before saving and expects an error toast with the editor still open.
 */
package com.caltefen.fitpix.slideshow.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.fitpix.slideshow.editor.Editor;
import com.caltefen.lcvideoslideshow.activities.FinalActivity;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.Picture;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;


@RunWith(RobolectricTestRunner.class)
public class ExportTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Waits for the recorder's worker thread, then runs what it posted to the main looper. */
    private static void finishRecording() throws InterruptedException {
        // The recorder is found by name among all live threads. If it has already ended, nothing
        // is joined and only the looper idle runs.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("MovieRecorder")) {
                // The 120 s cap lets a stuck recorder fail the asserts instead of blocking the
                // test run forever.
                thread.join(120000);
            }
        }
        // The recorder posts its outcome to the main looper, so without this idle the dialog would
        // still be showing and no activity would be started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveWritesTheMovieAndOpensTheFinalScreen() throws Exception {
        MovieActivity activity = Editor.start(folder, 3);
        activity.findViewById(R.id.save_video).performClick();
        assertTrue(activity.saveDialog.isShowing());
        finishRecording();

        assertEquals("100%", ((TextView) activity.saveDialog.findViewById(R.id.save)).getText().toString());
        assertFalse(activity.saveDialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
        Uri video = next.getParcelableExtra("VIDEO");
        File file = new File(video.getPath());
        // The video must sit directly in the app's external movies directory, not in a subfolder.
        assertEquals(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), file.getParentFile());
        assertTrue(activity.isFinishing());
        // Building FinalActivity from the very intent the editor sent shows that the VIDEO extra
        // alone is enough for it to load the file.
        FinalActivity finalScreen = Robolectric.buildActivity(FinalActivity.class, next).setup().get();
        assertEquals(video.toString(), shadowOf(finalScreen.videoView).getVideoURIString());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.equals("event video_saved")));

        // 3 photos of 1 s each at 30 frames a second, 480x480 for the default 1:1 ratio.
        try (SeekableByteChannel channel = NIOUtils.readableChannel(file)) {
            FrameGrab grab = FrameGrab.createFrameGrab(channel);
            DemuxerTrackMeta meta = grab.getVideoTrack().getMeta();
            assertEquals(3.0, meta.getTotalDuration(), 0.001);
            int frames = 0;
            // getNativeFrame returns null after the last frame. The loop counts frames and checks
            // each decoded picture's cropped size along the way.
            for (Picture picture; (picture = grab.getNativeFrame()) != null; frames++) {
                assertEquals(480, picture.getCroppedWidth());
                assertEquals(480, picture.getCroppedHeight());
            }
            assertEquals(90, frames);
        }
    }

    @Test
    public void unreadablePhotosEndInTheRecordError() throws Exception {
        MovieActivity activity = Editor.start(folder, 2);
        // The movie items are file paths, and deleting them makes the recorder fail when it reads
        // the photos.
        for (String path : activity.currentMovie.items) {
            new File(path).delete();
        }
        activity.findViewById(R.id.save_video).performClick();
        finishRecording();

        assertFalse(activity.saveDialog.isShowing());
        assertEquals("Record error!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.equals("event video_save_error")));
        // On failure the editor must stay open so the user can retry.
        assertFalse(activity.isFinishing());
    }
}
