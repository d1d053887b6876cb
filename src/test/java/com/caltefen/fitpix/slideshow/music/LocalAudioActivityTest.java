/*
 * Tests LocalAudioActivity against a MediaStoreProvider registered under MediaStore's authority,
 * so the activity's audio query sees only the rows that addAudio inserts. Each row points at a
 * real file in the temporary folder that holds the bytes of the raw love track. list forces a
 * measure and layout so the RecyclerView has child rows to read and click. It is called again
 * after each click to fetch the rebound row. The main test checks the row texts, play and pause
 * through the fragment's player and the row highlight, and finally the path returned as the
 * activity result.
 */
package com.caltefen.fitpix.slideshow.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.slideshow.MediaStoreProvider;
import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.LocalAudioActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import app.audio.AudioItemAdapter;
import app.audio.AudioListFragment;

@RunWith(RobolectricTestRunner.class)
public class LocalAudioActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MediaStoreProvider store;

    @Before
    public void setUp() {
        // The provider is set up before each test, ahead of building the activity, so the
        // activity's queries reach it.
        store = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    private String addAudio(String name, String artist, int durationMs) throws Exception {
        File file = folder.newFile(name);
        // The file holds real audio bytes, so the player has something it can prepare when a row
        // is played.
        try (InputStream track = org.robolectric.RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.love)) {
            Files.write(file.toPath(), track.readAllBytes());
        }
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        values.put("duration", durationMs);
        values.put("_size", file.length());
        values.put("artist", artist);
        // The title is the name up to its first dot, e.g. "evening.m4a" gives "evening". A name
        // with no dot would make substring throw, because indexOf returns -1.
        values.put("title", name.substring(0, name.indexOf('.')));
        values.put("_data", file.getPath());
        store.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    private static RecyclerView list(LocalAudioActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        // An exact 1000 x 2000 size gives the list room to lay out both rows as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheFilesPlaysAndPausesARowAndReturnsTheChosenPath() throws Exception {
        addAudio("morning.m4a", "Anna", 185000);
        String evening = addAudio("evening.m4a", "Ben", 3725000);
        LocalAudioActivity activity = Robolectric.buildActivity(LocalAudioActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals("evening.m4a", text(row, R.id.titleText));
        assertEquals("Ben", text(row, R.id.artistText));
        // 3725000 ms is 3725 s, which is 62 min 5 s. Minutes are not carried over into hours.
        assertEquals("62:05", text(row, R.id.audio_length_tv));

        AudioListFragment fragment = (AudioListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        AudioItemAdapter adapter = (AudioItemAdapter) list.getAdapter();
        assertTrue(adapter.hasStableIds());
        row.findViewById(R.id.imagePlayButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row is fetched again after idling because the adapter may rebind a different view
        // for position 1.
        row = list(activity).getChildAt(1);
        assertTrue(fragment.getPlayer().getPlayWhenReady());
        assertTrue(adapter.getItems().get(1).isPlaying());
        // Only the tapped item is marked playing; the other row stays idle.
        assertFalse(adapter.getItems().get(0).isPlaying());
        assertEquals(activity.getColor(R.color.item_highlight_color), ((ColorDrawable) row.getBackground()).getColor());

        row.findViewById(R.id.imagePlayButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row = list(activity).getChildAt(1);
        assertFalse(fragment.getPlayer().getPlayWhenReady());
        assertFalse(adapter.getItems().get(1).isPlaying());
        assertEquals(activity.getColor(R.color.transparent), ((ColorDrawable) row.getBackground()).getColor());

        // Clicking the row itself, rather than its play button, returns the file path with
        // RESULT_OK and closes the activity.
        row.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(evening, shadowOf(activity).getResultIntent().getData().getPath());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ac3FilesAreNotListed() throws Exception {
        addAudio("voice.ac3", "Dan", 1000);
        addAudio("theme.m4a", "Eve", 1000);
        LocalAudioActivity activity = Robolectric.buildActivity(LocalAudioActivity.class).setup().get();
        RecyclerView list = list(activity);
        // The .ac3 row was inserted but is left out, so only the m4a row appears.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("theme.m4a", text(list.getChildAt(0), R.id.titleText));
    }
}
