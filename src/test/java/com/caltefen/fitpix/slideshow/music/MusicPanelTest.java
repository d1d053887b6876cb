/*
 * Tests the editor's music panel. start opens the editor and joins the thread named RingtoneCopy,
 * so the bundled tracks are already copied into AudioTracks under the app's music directory when
 * the checks run. The test opens the panel from feature menu position 6, previews a track, clears
 * it with position 0, and picks a local file through LocalAudioActivity. It checks musicUri and
 * the view model's previewTrack after each step.
 */
package com.caltefen.fitpix.slideshow.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;


import com.caltefen.fitpix.slideshow.R;
import com.caltefen.fitpix.slideshow.editor.Editor;
import com.caltefen.lcvideoslideshow.activities.LocalAudioActivity;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;


@RunWith(RobolectricTestRunner.class)
public class MusicPanelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MovieActivity start() throws Exception {
        MovieActivity activity = Editor.start(folder, 3);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("RingtoneCopy")) {
                // The join has no timeout, so the test waits for the copy to finish. If the thread
                // has already ended, the join returns at once.
                thread.join();
            }
        }
        return activity;
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void musicPanelCopiesTracksPlaysAChoiceClearsItAndTakesALocalFile() throws Exception {
        MovieActivity activity = start();
        File tracks = new File(activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "AudioTracks");
        // Nine tracks are copied. The byte comparison shows 8.m4r is an exact copy of the raw
        // summer track.
        assertEquals(9, tracks.list().length);
        assertArrayEquals(read(activity.getResources().openRawResource(R.raw.summer)),
                Files.readAllBytes(new File(tracks, "8.m4r").toPath()));

        Editor.tap(activity.featureRecycler, 6);
        assertEquals(View.VISIBLE, activity.featureContainer.getVisibility());
        Editor.tap(activity.featurePanel, 2);
        assertEquals("FRIEND", activity.viewModel.previewTrack.title);
        // Panel position 2 maps to file 1.m4r. This is consistent with position 0 meaning no
        // music, positions 1 to 9 holding tracks 0 to 8, and position 10 opening the local picker.
        assertEquals(new File(tracks, "1.m4r").getPath(), activity.viewModel.previewTrack.path);
        // musicUri points at the raw resource rather than the copied file. Reading both streams
        // shows they hold the same bytes.
        assertEquals(Uri.parse("android.resource://com.caltefen.lcvideoslideshow/raw/friend"), activity.musicUri);
        assertArrayEquals(read(activity.getResources().openRawResource(R.raw.friend)),
                read(activity.getContentResolver().openInputStream(activity.musicUri)));

        Editor.tap(activity.featurePanel, 0);
        assertNull(activity.musicUri);

        Editor.tap(activity.featurePanel, 10);
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LocalAudioActivity.class.getName(), opened.getComponent().getClassName());
        String path = folder.newFile("song.m4a").getPath();
        // A RESULT_OK result carrying the file path is delivered as if LocalAudioActivity had
        // returned it. The idle then runs the activity's handling of that result.
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, new Intent().setData(Uri.parse(path)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(path, activity.musicUri.getPath());
        assertEquals(path, activity.viewModel.previewTrack.path);
    }
}
