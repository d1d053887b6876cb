/*
 * Tests PhotoPickerActivity against a MediaStoreProvider registered under the "media" authority,
 * filled in setUp with four image files whose rows have date_added one day apart. startPicker
 * opens the picker with a camera cell and polls the main looper until the grid holds the camera
 * cell plus the four photos, because the MediaStore query runs on a background thread. Tests then
 * tap grid positions and read the selection strip, the count label and the activity result, and
 * play the system gallery and camera by feeding results back through the shadow activity. tearDown
 * shuts the provider after every test.
 */
package com.caltefen.fitpix.slideshow.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.slideshow.MediaStoreProvider;
import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.editor.featuresfoto.picker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import gallery.PickerFragment;
import picker.Image;
import picker.PickerViewModel;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import picker.Image;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerActivityTest {
    /**
     * Image bytes written to every photo file; flag 0 is Base64.DEFAULT.
     */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC", 0);

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * File paths in insertion order, so index 0 is a.jpg and index 3 is d.jpg.
     */
    private final List<String> paths = new ArrayList<>();
    private MediaStoreProvider mediaStore;
    private PhotoPickerActivity activity;

    @Before
    public void setUp() throws Exception {
        // The "media" authority is the one MediaStore content URIs resolve to, so the picker's
        // queries reach this provider.
        mediaStore = Robolectric.buildContentProvider(MediaStoreProvider.class).create("media").get();
        mediaStore.dir = app.getExternalFilesDir("Pictures");
        // Four photos taken a day apart, oldest first: a, b, c, d.
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg", "d.jpg"}) {
            // dateAdded is 1_600_000_000 plus 86_400 seconds per photo already added; c.jpg, the
            // third, gets 1_600_172_800.
            paths.add(addPhoto(name, 1_600_000_000L + 86_400L * paths.size()));
        }
    }

    @After
    public void tearDown() {
        mediaStore.shutdown();
    }

    private String addPhoto(String name, long dateAdded) throws Exception {
        File file = new File(mediaStore.dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        }
        ContentValues values = new ContentValues();
        // _data holds the file path, which is what the picker hands back in
        // extra_result_selection_path.
        values.put("_data", file.getPath());
        values.put("_display_name", name);
        // date_added is in seconds; the picker turns it into a millisecond date, as the first test
        // checks.
        values.put("date_added", dateAdded);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    /** Starts the picker as the main screen does and waits for the grid (camera cell + photos). */
    private void startPicker() throws Exception {
        // Up to 10 photos in 3 columns, with the camera cell at position 0.
        Intent intent = new Intent(app, PhotoPickerActivity.class)
                .putExtra("MAX_COUNT", 10).putExtra("MAIN_ACTIVITY", true)
                .putExtra("column", 3).putExtra("SHOW_CAMERA", true);
        activity = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_photos);
        // The MediaStore query runs on a background thread; the looper delivers its result.
        for (int i = 0; i < 500 && grid.getAdapter().getItemCount() < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A further 100 ms lets the grid lay out and bind the new items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void tapGrid(int position) {
        RecyclerView grid = activity.findViewById(R.id.rv_photos);
        // findViewHolderForAdapterPosition returns null for a position not laid out, which would
        // throw here; all six grid positions used here are expected to be laid out.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private LinearLayout strip() {
        return activity.findViewById(R.id.layoutListItemSelect);
    }

    private void clickDone() {
        activity.findViewById(R.id.btnDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void threeTappedPhotosAreReturnedAsPathsInTheOrderChosen() throws Exception {
        startPicker();
        // The photo grid fragment is registered under the tag "tag".
        PickerFragment photos = (PickerFragment) activity.getSupportFragmentManager().findFragmentByTag("tag");
        Image a = new ViewModelProvider(photos).get(PickerViewModel.class).getImages().getValue().get(0);
        // a.jpg's 1_600_000_000 seconds become 1_600_000_000_000 ms.
        assertEquals(1_600_000_000_000L, a.dateTaken.getTime());
        // In MediaStore's order after the camera cell: 1 = a, 2 = b, 3 = c, 4 = d.
        tapGrid(3);
        // Tapping c, a, d selects in that order, so the result lists paths 2, 0, 3.
        tapGrid(1);
        tapGrid(4);
        assertEquals(3, strip().getChildCount());
        // Three strip children and the label both count the three taps.
        assertEquals("3 photos selected", ((TextView) activity.findViewById(R.id.txtTotalImage)).getText().toString());

        clickDone();

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Arrays.asList(paths.get(2), paths.get(0), paths.get(3)),
                shadow.getResultIntent().getStringArrayListExtra("extra_result_selection_path"));
    }

    @Test
    public void doneWithTwoPhotosAsksForThreeAndStays() throws Exception {
        startPicker();
        tapGrid(1);
        tapGrid(2);

        clickDone();

        // Fewer than three selected photos shows this toast and the picker stays open.
        assertEquals("Select 3 or more photos", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void removeTakesThePhotoOutOfStripSelectionAndCount() throws Exception {
        startPicker();
        tapGrid(1);
        tapGrid(2);
        tapGrid(3);
        Image second = activity.getSelectedImages().get(1);

        // Removing the second strip entry must update the strip, selectedCount, the selection list
        // and the label together.
        strip().getChildAt(1).findViewById(R.id.btnDelete).performClick();

        assertEquals(2, strip().getChildCount());
        assertEquals(2, activity.selectedCount);
        assertFalse(activity.getSelectedImages().contains(second));
        assertEquals("2 photos selected", ((TextView) activity.findViewById(R.id.txtTotalImage)).getText().toString());
    }

    @Test
    public void galleryButtonOpensSystemPickerAndAddsItsPhotos() throws Exception {
        startPicker();
        activity.findViewById(R.id.openGalleryFab).performClick();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery request uses code 12 and asks for multiple images.
        assertEquals(12, request.requestCode);
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        Uri first = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        Uri second = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2");
        Intent result = new Intent();
        // The first result carries two URIs in ClipData, the second a single URI in data; both are
        // appended, so first appears twice and duplicates are kept.
        result.setClipData(new ClipData("photos", new String[]{"image/*"}, new ClipData.Item(first)));
        result.getClipData().addItem(new ClipData.Item(second));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(first));

        assertEquals(3, strip().getChildCount());
        assertEquals(Arrays.asList(first, second, first), Arrays.asList(
                activity.getSelectedImages().get(0).contentUri, activity.getSelectedImages().get(1).contentUri,
                activity.getSelectedImages().get(2).contentUri));
    }

    @Test
    public void cameraCellAsksPermissionThenTheTakenPhotoJoinsTheGrid() throws Exception {
        startPicker();
        tapGrid(0);
        // Tapping the camera cell asks only for CAMERA with request code 1.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        // The permission is granted in the shadow app before the callback so that any check the
        // picker repeats also passes.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // The camera gets an output URI; the new photo is this entry.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes its photo to the entry it was given; the grid reloads with it last.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        RecyclerView grid = activity.findViewById(R.id.rv_photos);
        // Waits for 6 items: the camera cell, four photos and the new one.
        for (int i = 0; i < 500 && grid.getAdapter().getItemCount() < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Position 5 is last, where the new photo appears after the reload.
        tapGrid(5);

        assertEquals(1, strip().getChildCount());
        assertEquals(output, activity.getSelectedImages().get(0).contentUri);
    }

    @Test
    public void cancelledCameraShotLeavesNoPhotoBehind() throws Exception {
        startPicker();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled shot must remove the entry the picker created for it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        RecyclerView grid = activity.findViewById(R.id.rv_photos);
        // The grid reloads on a background thread after the entry comes and goes.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        try (android.database.Cursor photos = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // The store holds only the four original rows and the grid is back to the camera cell
            // plus four.
            assertEquals(4, photos.getCount());
        }
        assertEquals(5, grid.getAdapter().getItemCount());
    }

    @Test
    public void deniedCameraPermissionShowsTheMessage() throws Exception {
        startPicker();
        // No permission is granted, and the denied result shows the permission_denied dialog.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});

        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.permission_denied),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
