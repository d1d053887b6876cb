/*
 * A Robolectric test that opens the video player with a file URI and then a content URI. For each
 * one it checks the URI the VideoView got, fires the prepared callback to see playback start, then
 * presses back to see the screen close.
 */
package com.caltefen.fitpix.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.caltefen.lcvideoslideshow.activities.PlayVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void playsTheVideoExtraAndBackCloses() {
        // One file URI and one content URI, so both kinds are handed to the view.
        for (String path : new String[]{"file:///sdcard/Movies/slideshow1.mp4", "content://media/external/video/7"}) {
            Uri video = Uri.parse(path);
            PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class,
                    new Intent(app, PlayVideoActivity.class).putExtra("VIDEO", video)).setup().get();
            ShadowVideoView shadow = shadowOf(player.videoView);
            // Parses the stored string back to a Uri for comparison; a missing URI becomes null
            // and fails the assertion instead of throwing.
            assertEquals(video, shadow.getVideoURIString() == null ? null : Uri.parse(shadow.getVideoURIString()));
            // Fires the prepared callback as if the media player were ready.
            shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
            // Once prepared, the view must be in the START state.
            assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
            player.findViewById(R.id.btnBackFinal).performClick();
            assertTrue(player.isFinishing());
        }
    }
}
