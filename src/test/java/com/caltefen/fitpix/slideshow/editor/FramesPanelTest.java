/*
 * Checks the editor's frames panel end to end. Tapping a frame downloads its overlay from a local
 * FrameServer (or from an HttpServer that cuts the transfer short), shows a progress dialog and
 * draws the overlay over the preview; apply and close keep the applied and previewed frames apart.
 * setUp resets the ResourceInitializer and DatabaseManager singletons so each test's new
 * application gets its own instances, then points the static FrameDownloader.frameServerUrl at the
 * server, which tearDown stops. Downloads run off the main thread, so awaitFrame polls the view
 * model's loading state while idling the looper. The last two tests build FrameLibrary directly to
 * check how it orders frame ids and flags premium ones.
 */
package com.caltefen.fitpix.slideshow.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.frames.FrameItem;
import app.frames.FrameLibrary;
import app.resources.DatabaseManager;
import app.resources.ResourceInitializer;
import frames.download.FrameDownloader;
import servers.FrameServer;

@RunWith(RobolectricTestRunner.class)
public class FramesPanelTest {
    /** Menu position of the frames panel; frame ids 1..6 follow "no frame" at position 0. */
    private static final int FRAMES_MENU = 5;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FrameServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The main screen creates these once per process; each test has a new application.
        ResourceInitializer.instance = null;
        DatabaseManager.instance = null;
        ResourceInitializer.initializeInstance(app);
        server = FrameServer.start(folder.newFolder("server"));
        // The field is static, so every test sets it again; the cut-off test points it at its own
        // server instead.
        FrameDownloader.frameServerUrl = server.url("ss-frames");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MovieActivity startOnFramesPanel() throws Exception {
        MovieActivity activity = Editor.start(folder, 1);
        // Opens the panel by tapping the frames entry in the feature menu; the feature container
        // must then be visible.
        Editor.tap(activity.featureRecycler, FRAMES_MENU);
        assertEquals(View.VISIBLE, activity.featureContainer.getVisibility());
        return activity;
    }

    /** The overlay is fetched on a background thread: runs the main looper until setFrame has ended. */
    private static void awaitFrame(MovieActivity activity) throws InterruptedException {
        // Polls up to 1000 times at 10 ms each, about ten seconds. The loop ends only when
        // loadingState is exactly FALSE, so a value not yet set (null) keeps it waiting just as
        // TRUE does.
        for (int i = 0; i < 1000 && !Boolean.FALSE.equals(activity.viewModel.loadingState.getValue()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This fails the test if the ten seconds ran out while still loading.
        assertEquals(Boolean.FALSE, activity.viewModel.loadingState.getValue());
    }

    private File frameFile(int id) {
        // Where a downloaded frame is stored: for id 1, frames/1/frame1_pic_1_1.webp under the
        // app's external files directory, the same relative path the server uses after ss-frames.
        return new File(app.getExternalFilesDir(null), "frames/" + id + "/frame" + id + "_pic_1_1.webp");
    }

    @Test
    public void tappedFramesAreDownloadedWithProgressAndDrawnOverThePreview() throws Exception {
        // Serves a 40 by 40 image of a single colour at the path requested for frame 1.
        server.putImage("ss-frames/1/frame1_pic_1_1.webp", 40, 40, 0xE53935);
        MovieActivity activity = startOnFramesPanel();
        Editor.row(activity.featurePanel, 1).findViewById(R.id.container).performClick();

        // The tap shows the loading dialog at once, before the download has finished.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.downloading_frame), ((TextView) dialog.findViewById(R.id.loading_header)).getText().toString());
        awaitFrame(activity);

        // Once loading ends, the dialog is dismissed but keeps its last progress text, 100%.
        assertFalse(dialog.isShowing());
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.save)).getText().toString());
        assertTrue(server.requested.contains("/ss-frames/1/frame1_pic_1_1.webp"));
        assertTrue(frameFile(1).isFile());
        // The 40 by 40 image is scaled to the preview, so the overlay bitmap has glTextureView's
        // width and height.
        Bitmap overlay = ((BitmapDrawable) activity.frameOverlay.getDrawable()).getBitmap();
        assertEquals(activity.glTextureView.getWidth(), overlay.getWidth());
        assertEquals(activity.glTextureView.getHeight(), overlay.getHeight());
        // A tap only previews the frame; previewFrame.name holds the frame id as text.
        assertEquals("1", activity.viewModel.previewFrame.name);

        // The next frame's dialog alone follows the progress from then on.
        server.putImage("ss-frames/2/frame2_pic_1_1.webp", 40, 40, 0x43A047);
        Editor.row(activity.featurePanel, 2).findViewById(R.id.container).performClick();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        awaitFrame(activity);
        // Progress is set by hand after both loads have finished.
        activity.viewModel.progressState.setValue(50);
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.save)).getText().toString());
        assertEquals("50%", ((TextView) second.findViewById(R.id.save)).getText().toString());
    }

    /** The overlay's colour, or null when no frame is drawn. */
    private static Integer overlayColor(MovieActivity activity) {
        Bitmap overlay = ((BitmapDrawable) activity.frameOverlay.getDrawable()).getBitmap();
        // Reads the centre pixel and masks off alpha so it can be compared with the value given to
        // putImage. For "no frame", the overlay keeps a BitmapDrawable whose bitmap is null.
        return overlay == null ? null : overlay.getPixel(overlay.getWidth() / 2, overlay.getHeight() / 2) & 0xFFFFFF;
    }

    @Test
    public void closeBringsBackTheAppliedFrameAndNoFrameCanBeChosenAgain() throws Exception {
        server.putImage("ss-frames/1/frame1_pic_1_1.webp", 40, 40, 0xE53935);
        server.putImage("ss-frames/2/frame2_pic_1_1.webp", 40, 40, 0x43A047);
        MovieActivity activity = startOnFramesPanel();
        Editor.row(activity.featurePanel, 1).findViewById(R.id.container).performClick();
        awaitFrame(activity);
        // Applying frame 1 makes it the frame that close must bring back.
        activity.applyButton.performClick();

        Editor.tap(activity.featureRecycler, FRAMES_MENU);
        Editor.row(activity.featurePanel, 2).findViewById(R.id.container).performClick();
        awaitFrame(activity);
        assertEquals(Integer.valueOf(0x43A047), overlayColor(activity));
        // Close drops the previewed frame 2 and reloads the applied frame 1, which goes through
        // the loading state again.
        activity.findViewById(R.id.close_feature).performClick();
        awaitFrame(activity);
        assertEquals(Integer.valueOf(0xE53935), overlayColor(activity));

        Editor.tap(activity.featureRecycler, FRAMES_MENU);
        // Position 0 is "no frame". Applying it leaves the overlay without a bitmap and records -1
        // as the applied frame id.
        Editor.row(activity.featurePanel, 0).findViewById(R.id.container).performClick();
        awaitFrame(activity);
        activity.applyButton.performClick();
        assertNull(overlayColor(activity));
        assertEquals("-1", activity.viewModel.appliedFrame.name);
    }

    @Test
    public void cachedFrameShowsWithoutAskingTheServer() throws Exception {
        // The served file is moved into the app's frames folder before the activity starts, so the
        // tap finds frame 2 already stored.
        server.putImage("cache/frame2_pic_1_1.webp", 40, 40, 0x43A047).renameTo(mkdirsFor(frameFile(2)));
        MovieActivity activity = startOnFramesPanel();
        Editor.row(activity.featurePanel, 2).findViewById(R.id.container).performClick();
        awaitFrame(activity);

        // An empty request log shows the stored file was used instead of a download.
        assertTrue(server.requested.isEmpty());
        assertNotNull(activity.frameOverlay.getDrawable());
    }

    private static File mkdirsFor(File file) {
        // File.renameTo does not create missing directories, so the parent chain is made first.
        file.getParentFile().mkdirs();
        return file;
    }

    @Test
    public void frameTheServerLacksClosesTheDialogWithoutOverlay() throws Exception {
        MovieActivity activity = startOnFramesPanel();
        // Frame 4 was never put on the server, so its download fails.
        Editor.row(activity.featurePanel, 4).findViewById(R.id.container).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        awaitFrame(activity);

        assertFalse(dialog.isShowing());
        assertTrue(server.requested.contains("/ss-frames/4/frame4_pic_1_1.webp"));
        // A failed download must leave no file, or the next tap would treat it as cached.
        assertFalse(frameFile(4).exists());
        assertNull(activity.frameOverlay.getDrawable());
    }

    @Test
    public void frameCutOffMidwayLeavesNoFileAndIsDownloadedAgainNextTime() throws Exception {
        // A frame server that sends half of the frame and then drops the connection while cutOff is set.
        byte[] frame = Files.readAllBytes(server.putImage("ss-frames/1/frame1_pic_1_1.webp", 40, 40, 0xE53935).toPath());
        // While cutOff is true, every request gets a 200 header with length 0 (chunked), half the
        // bytes and then an exception that ends the exchange in the middle of the body.
        AtomicBoolean cutOff = new AtomicBoolean(true);
        // Port 0 lets the system pick a free port, which is read back when building the URL.
        HttpServer flaky = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        flaky.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            if (cutOff.get()) {
                exchange.getResponseBody().write(frame, 0, frame.length / 2);
                exchange.getResponseBody().flush();
                throw new IOException("connection lost");
            }
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(frame);
            }
        });
        flaky.start();
        // Downloads go to this server for this test only; the finally block stops it.
        FrameDownloader.frameServerUrl = "http://127.0.0.1:" + flaky.getAddress().getPort() + "/ss-frames/";
        try {
            MovieActivity activity = startOnFramesPanel();
            Editor.row(activity.featurePanel, 1).findViewById(R.id.container).performClick();
            awaitFrame(activity);
            assertNull(activity.frameOverlay.getDrawable());
            // The partial body leaves neither an overlay nor a file, so nothing half-written can
            // later count as cached.
            assertFalse(frameFile(1).exists());

            cutOff.set(false);
            // Choosing "no frame" first makes the next tap on frame 1 a new selection, which
            // downloads again now that the whole body is sent.
            Editor.row(activity.featurePanel, 0).findViewById(R.id.container).performClick();
            awaitFrame(activity);
            Editor.row(activity.featurePanel, 1).findViewById(R.id.container).performClick();
            awaitFrame(activity);
            assertEquals(Integer.valueOf(0xE53935), overlayColor(activity));
        } finally {
            flaky.stop(0);
        }
    }

    @Test
    public void premiumFrameShowsThePremiumIcon() throws Exception {
        MovieActivity activity = startOnFramesPanel();
        // Row 3 shows the premium icon. Row 2 does not, and its icon is INVISIBLE rather than
        // GONE.
        assertEquals(View.VISIBLE, Editor.row(activity.featurePanel, 3).findViewById(R.id.premiumIcon).getVisibility());
        assertEquals(View.INVISIBLE, Editor.row(activity.featurePanel, 2).findViewById(R.id.premiumIcon).getVisibility());
        Editor.row(activity.featurePanel, 3).findViewById(R.id.container).performClick();
        awaitFrame(activity);
        // Previewing a premium frame also sets the editor's own premium marker, not only the row
        // icon.
        assertTrue(activity.premiumIconShown);
        assertEquals(View.VISIBLE, activity.premiumIcon.getVisibility());
    }

    @Test
    public void libraryListsBuiltInStoredAndPreferenceFramesAndMarksEveryThirdPremium() {
        ContentValues row = new ContentValues();
        // Ids 20 and 21 go into the frames table and 30 into the FRAME_IDS preference, two sources
        // alongside the built-in map.
        for (int id : new int[]{20, 21}) {
            row.put("frame_id", id);
            DatabaseManager.getInstance().openDatabase().insert("frames", null, row);
        }
        DatabaseManager.getInstance().closeDatabase();
        app.getSharedPreferences("Love Collage Video Editor", Context.MODE_PRIVATE).edit().putString("FRAME_IDS", "30").apply();
        HashMap<Integer, Integer> builtIn = new HashMap<>();
        for (int id = 1; id <= 4; id++) builtIn.put(id, R.drawable.ic_frame_1);
        HashMap<Integer, Integer> noFrame = new HashMap<>();
        noFrame.put(-1, R.drawable.ic_no_frame);

        // With a single empty order id, no frame is moved to the top. Ids 1 to 4 all share one
        // drawable, and -1 is the "no frame" entry.
        FrameLibrary library = new FrameLibrary(app, new String[]{""}, builtIn, noFrame, "http://frames/");
        int[] levels = new int[library.getCount()];
        boolean[] premium = new boolean[library.getCount()];
        for (int i = 0; i < levels.length; i++) {
            FrameItem frame = library.getFrame(i);
            levels[i] = frame.getLevel();
            // Here isEnabled is read as the premium flag.
            premium[i] = frame.isEnabled();
        }
        // the preference frame, "no frame", stored frames newest first, then the built-in ones
        assertArrayEquals(new int[]{30, -1, 21, 20, 1, 2, 3, 4}, levels);
        // every third of the library's own list after the stored frames: its index 5, list index 6
        assertArrayEquals(new boolean[]{false, false, false, false, false, false, true, false}, premium);
        // An index one past the end gives null rather than throwing.
        assertNull(library.getFrame(levels.length));
    }

    @Test
    public void orderIdsMoveTheirFramesToTheTop() {
        HashMap<Integer, Integer> builtIn = new HashMap<>();
        for (int id = 1; id <= 4; id++) builtIn.put(id, R.drawable.ic_frame_1);
        // Order ids "3" and " 4" move those frames to the top, and the leading space in " 4" still
        // matches. The count stays 4, so the moved frames are not listed twice.
        FrameLibrary library = new FrameLibrary(app, new String[]{"3", " 4"}, builtIn, new HashMap<>(), "http://frames/");
        assertEquals(3, library.getFrame(0).getLevel());
        assertEquals(4, library.getFrame(1).getLevel());
        assertEquals(4, library.getCount());
    }
}
