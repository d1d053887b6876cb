/*
 * Runs the app's push flow end to end under Robolectric. A local FrameServer serves the push
 * images and the frame packs. deliver hands an FCM intent to FCMMMessageReceiver and waits for its
 * executor to finish. The posted notification's saved intent then starts MainActivity, and the
 * tests work the FramePopupFragment's banner slot and its apply and skip buttons. Results are read
 * back from the server's request log, the app's external frames folder, the frames table and
 * shared preferences. Two tests swap in holdingFrameServer, whose latches pause one file in the
 * middle of a download so that screen recreation and cancel can be tested.
 */
package com.caltefen.fitpix.slideshow.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.MainActivity;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;
import com.caltefen.lcvideoslideshow.fcm.FCMMMessageReceiver;
import com.caltefen.lcvideoslideshow.fcm.FcmTokenRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.frames2.BannerFragment;
import app.frames2.DownloadingFragment;
import app.frames2.FrameDownloadTask;
import app.frames2.FrameDownloader;
import app.frames2.FramePopupFragment;
import app.frames2.MessageFragment;
import app.resources.DatabaseManager;
import app.resources.ResourceInitializer;
import servers.FrameServer;
import servers.TokenServer;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * JUnit makes a new directory for each test and deletes it afterwards, so files served in one
     * test never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The application Robolectric builds for the current test; it is the context for system
     * services, external files and preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started in setUp and stopped in tearDown; its requested list records each path asked for,
     * and server threads add to it while the test runs.
     */
    private FrameServer server;

    @Before
    public void setUp() throws Exception {
        // The main screen creates these once per process; each test has a new application.
        ResourceInitializer.instance = null;
        DatabaseManager.instance = null;
        FrameDownloader.instance = null;
        // Files that putImage writes later are served from this root by their relative path.
        server = FrameServer.start(folder.newFolder("server"));
        // Fully qualified because frames.download.FrameDownloader is a different class from the
        // imported app.frames2.FrameDownloader. Frames are then fetched as
        // ss-frames/<id>/frame<id>_h.webp, as the first test's request log shows.
        frames.download.FrameDownloader.frameServerUrl = server.url("ss-frames");
        // url appends a slash after the path: holdingFrameServer's ss-frames URL ends in one, and
        // "push" + "icon.png" needs one. So this gives ".../%s/".
        String domains = server.url("%s");
        // Cutting the trailing slash leaves a pattern ending in %s. The backgrounds test expects
        // the message's domain, packs.example, in that place.
        FrameDownloadTask.domainUrl = domains.substring(0, domains.length() - 1);
    }

    @After
    public void tearDown() {
        server.stop();
        // Glide keeps a process-wide instance; tearing it down lets the next test's new
        // application build its own.
        Glide.tearDown();
    }

    /** A push message as the server sends it: images on the local server, the pack's ids under key. */
    private Bundle message(String title, String key, String ids, int size) {
        // All values go in as strings, "size" included. The intent built from the message carries
        // size as an int, so the receiver parses it.
        Bundle data = new Bundle();
        data.putString("product", title);
        data.putString("pic", server.url("push") + "icon.png");
        data.putString("promo", server.url("push") + "promo.png");
        data.putString("size", String.valueOf(size));
        data.putString("domain", "packs.example");
        // key names the pack kind (frames, backgrounds or collages). ids is a JSON array with one
        // inner array per item; in the first test, a second element "1" is stored as isscalable 1.
        data.putString(key, ids);
        return data;
    }

    /** Firebase's part: hands the intent to the app's messaging service and waits until it is handled. */
    private void deliver(String action, Bundle extras) throws Exception {
        // setClass sends the intent straight to the app's service, without Firebase's own routing.
        Intent intent = new Intent(action).setClass(app, FCMMMessageReceiver.class).putExtras(extras);
        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand, which queues the
        // work on the service's executor.
        FCMMMessageReceiver service = Robolectric.buildService(FCMMMessageReceiver.class, intent).create().startCommand(0, 1).get();
        // shutdown still runs the tasks already queued but takes no new ones, so awaitTermination
        // returns only after the message is fully handled, image fetches and retries included.
        // After 100 s the assertion fails instead.
        service.executor.shutdown();
        assertTrue(service.executor.awaitTermination(100, TimeUnit.SECONDS));
        // Runs whatever the handling posted to the main thread before the test looks at
        // notifications.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls at most 1000 times with 10 ms sleeps, about 10 s in all. Each round idles the main
     * looper, so AsyncTask callbacks and fragment swaps posted there can run. The last assertion
     * fails the test if the condition never became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private int requestCount(String path) {
        // Locks the list that the server threads append to, so the count sees a consistent list.
        // frequency counts exact repeats of one path, such as retries.
        synchronized (server.requested) {
            return Collections.frequency(server.requested, path);
        }
    }

    private Notification posted() {
        // Id 0 is the only id the tests read. Robolectric returns null when nothing was posted
        // under it, which the promo test relies on.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
    }

    private FramePopupFragment openNotification() {
        // getSavedIntent returns the intent inside the PendingIntent, so the activity starts as a
        // tap on the notification would start it.
        Intent intent = shadowOf(posted().contentIntent).getSavedIntent();
        // setup() takes the activity through create, start and resume, and idling then lets the
        // popup fragment be added under its tag.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (FramePopupFragment) main.getSupportFragmentManager().findFragmentByTag("FramePopupFragment");
    }

    private static Fragment banner(FramePopupFragment popup) {
        // This slot holds a BannerFragment first, a DownloadingFragment while the pack downloads
        // and a MessageFragment when the download ends; the tests poll it to follow progress.
        return popup.getChildFragmentManager().findFragmentById(R.id.banner_flo);
    }

    private File stored(String name) {
        // Downloaded pack files are expected here, directly under the frames folder of the app's
        // external files directory.
        return new File(app.getExternalFilesDir(null), "frames/" + name);
    }

    private static int frameRows() {
        // Counts every row of the frames table; try-with-resources closes the cursor even when the
        // query throws.
        try (Cursor rows = DatabaseManager.getInstance().openDatabase().rawQuery("select * from frames", null)) {
            return rows.getCount();
        }
    }

    private void putPushImages() throws Exception {
        // putImage takes a served path, a width, a height and a colour, and returns the written
        // File, whose length the tests sum into the message size.
        server.putImage("push/icon.png", 32, 32, 0x1E88E5);
        server.putImage("push/promo.png", 120, 60, 0xFDD835);
    }

    @Test
    public void framesMessageNotifiesAndApplyDownloadsThePackIntoTheEditor() throws Exception {
        putPushImages();
        // The expected size is the true byte total of both files; the intent must carry the same
        // number (see the size check below).
        long size = server.putImage("ss-frames/12/frame12_h.webp", 60, 60, 0x8E24AA).length()
                + server.putImage("ss-frames/13/frame13_h.webp", 60, 60, 0x43A047).length();
        deliver(FirebaseMessagingService.ACTION_MESSAGE, message("New frames", "frames", "[[\"12\"],[\"13\",\"1\"]]", (int) size));

        // The promo image is saved as adimg.jpg under Pictures before the notification goes out;
        // the promo test shows that neither appears when the promo cannot be fetched.
        assertTrue(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "adimg.jpg").isFile());
        Notification notification = posted();
        assertEquals("fit_channel", notification.getChannelId());
        // The notification must name a channel that exists, so the receiver has to create
        // fit_channel before posting.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("fit_channel"));
        assertEquals("New frames", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("[[\"12\"],[\"13\",\"1\"]]", intent.getStringExtra("frames"));
        assertEquals("packs.example", intent.getStringExtra("domain"));
        assertEquals((int) size, intent.getIntExtra("size", 0));
        assertEquals("New frames", intent.getStringExtra("pushTitle"));

        FramePopupFragment popup = openNotification();
        assertTrue(popup.getDialog().isShowing());
        BannerFragment bannerFragment = (BannerFragment) banner(popup);
        assertEquals("New frames", bannerFragment.titleView.getText().toString());
        assertNotNull(bannerFragment.bannerImage.getDrawable());

        // The first click starts the download; executing the pending transactions makes the banner
        // swap visible at once rather than after a looper pass.
        popup.applyButton.performClick();
        popup.getChildFragmentManager().executePendingTransactions();
        DownloadingFragment downloading = (DownloadingFragment) banner(popup);
        // While downloading, skip is hidden and apply turns into Cancel, which the cancel test
        // clicks.
        assertEquals(View.GONE, popup.skipButton.getVisibility());
        assertEquals(app.getString(R.string.cancel), popup.applyButton.getText().toString());
        // The download runs off the main thread; await keeps idling the looper until the finished
        // state is shown.
        await(() -> banner(popup) instanceof MessageFragment);
        assertEquals(100, downloading.progressBar.getProgress());
        assertEquals(app.getString(android.R.string.ok), popup.applyButton.getText().toString());
        assertTrue(server.requested.containsAll(java.util.Arrays.asList("/ss-frames/12/frame12_h.webp", "/ss-frames/13/frame13_h.webp")));
        assertTrue(stored("frame12_h.webp").isFile() && stored("frame13_h.webp").isFile());
        // Ordered by id, the rows come in insertion order: 12 without the scalable flag, then 13
        // with it.
        try (Cursor rows = DatabaseManager.getInstance().openDatabase().rawQuery("select frame_id, isscalable from frames order by id", null)) {
            assertTrue(rows.moveToFirst());
            assertArrayEquals(new int[]{12, 0}, new int[]{rows.getInt(0), rows.getInt(1)});
            assertTrue(rows.moveToNext());
            assertArrayEquals(new int[]{13, 1}, new int[]{rows.getInt(0), rows.getInt(1)});
            assertFalse(rows.moveToNext());
        }

        // The button now reads OK; the click dismisses the popup, and idling finishes the
        // fragment's removal.
        popup.applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isAdded());

        // The editor's frames panel (menu position 5): "no frame", the pack's frames newest first, then the built-in ones.
        ArrayList<String> photos = new ArrayList<>(Collections.singletonList(server.putImage("photo.png", 64, 48, 0).getAbsolutePath()));
        MovieActivity editor = Robolectric.buildActivity(MovieActivity.class,
                new Intent(app, MovieActivity.class).putStringArrayListExtra("extra_result_selection_path", photos)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = editor.featureRecycler;
        // findViewHolderForAdapterPosition only finds holders that have been laid out; an exact
        // 2000 px width leaves room for menu position 5 to be bound.
        menu.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 2000, menu.getMeasuredHeight());
        menu.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.container).performClick();
        // getLevel returns the frame id here: 13 was stored after 12, so it comes first, right
        // after the "no frame" entry.
        assertEquals(13, editor.frameLibrary.getFrame(1).getLevel());
        assertEquals(12, editor.frameLibrary.getFrame(2).getLevel());
    }

    @Test
    public void backgroundsMessageRecordsItsIdsInThePreferences() throws Exception {
        putPushImages();
        // Backgrounds are served under packs.example/backgrounds/<id>/, the message's domain
        // filling the %s set up in setUp.
        long size = server.putImage("packs.example/backgrounds/31/frame31_h.webp", 50, 80, 0xF4511E).length()
                + server.putImage("packs.example/backgrounds/32/frame32_h.webp", 50, 80, 0x00ACC1).length();
        deliver(FirebaseMessagingService.ACTION_MESSAGE, message("New backgrounds", "backgrounds", "[[\"31\"],[\"32\"]]", (int) size));

        FramePopupFragment popup = openNotification();
        popup.applyButton.performClick();
        await(() -> banner(popup) instanceof MessageFragment);

        assertTrue(server.requested.contains("/packs.example/backgrounds/32/frame32_h.webp"));
        assertTrue(stored("frame31_h.webp").isFile() && stored("frame32_h.webp").isFile());
        // BG_IDS lists each id as frame<id> with a comma after every one, the last included;
        // backgrounds add no rows to the frames table.
        assertEquals("frame31,frame32,", app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).getString("BG_IDS", null));
        assertEquals(0, frameRows());
    }

    @Test
    public void skipDismissesThePopupAndShowsTheInterstitial() throws Exception {
        putPushImages();
        // Only the push images exist on the server, so any download attempt for id 5 could not
        // store a file.
        deliver(FirebaseMessagingService.ACTION_MESSAGE, message("New stickers", "collages", "[[\"5\"]]", 100));
        FramePopupFragment popup = openNotification();
        // The interstitial has already loaded when the popup opens; after skip it no longer
        // reports loaded.
        assertTrue(popup.interstitialAd.interstitialAd.isLoaded());

        popup.skipButton.performClick();
        assertFalse(popup.interstitialAd.interstitialAd.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isAdded());
        // Skip downloads nothing.
        assertFalse(stored("frame5_h.webp").exists());
    }

    @Test
    public void turningTheScreenDuringTheDownloadKeepsItsProgressAndCancelButton() throws Exception {
        putPushImages();
        long size = server.putImage("ss-frames/12/frame12_h.webp", 60, 60, 0x8E24AA).length();
        deliver(FirebaseMessagingService.ACTION_MESSAGE, message("New frames", "frames", "[[\"12\"]]", (int) size));
        FramePopupFragment popup = openNotification();
        popup.applyButton.performClick();
        popup.getChildFragmentManager().executePendingTransactions();

        // A turn that the screen handles itself reaches the popup through the activity.
        Configuration landscape = new Configuration(app.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Calls onConfigurationChanged directly, so the activity is not recreated; the popup must
        // keep its DownloadingFragment and Cancel label.
        popup.requireActivity().onConfigurationChanged(landscape);
        popup.getChildFragmentManager().executePendingTransactions();
        assertTrue(banner(popup) instanceof DownloadingFragment);
        assertEquals(app.getString(R.string.cancel), popup.applyButton.getText().toString());

        await(() -> banner(popup) instanceof MessageFragment);
        // Exactly one request shows that the turn did not start the download again.
        assertEquals(1, requestCount("/ss-frames/12/frame12_h.webp"));
        assertEquals(1, frameRows());
    }

    /**
     * The frame server for the pack tests: each file is 8192 bytes; one whose path contains held
     * counts asked down and waits for release.
     */
    private static HttpServer holdingFrameServer(String held, CountDownLatch asked, CountDownLatch release) throws IOException {
        // Port 0 takes a free port. The handler blocks the server's own thread, so a held file's
        // response waits until release is counted down.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().contains(held)) {
                asked.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            // A fixed 8192-byte body matches the sizes the pack tests send: 8192 for one file,
            // 16384 for two.
            exchange.sendResponseHeaders(200, 8192);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[8192]);
            }
        });
        server.start();
        // Overrides the frame URL set in setUp; push images still come from FrameServer.
        frames.download.FrameDownloader.frameServerUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ss-frames/";
        return server;
    }

    @Test
    public void screenRecreatedDuringTheDownloadStillStoresThePack() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // This test never waits on the asked latch; only release matters here.
        HttpServer held = holdingFrameServer("12", new CountDownLatch(1), release);
        try {
            putPushImages();
            deliver(FirebaseMessagingService.ACTION_MESSAGE, message("New frames", "frames", "[[\"12\"]]", 8192));
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(posted().contentIntent).getSavedIntent()).setup();
            shadowOf(Looper.getMainLooper()).idle();
            ((FramePopupFragment) main.get().getSupportFragmentManager().findFragmentByTag("FramePopupFragment")).applyButton.performClick();

            // Turning the device recreates the main screen while the pack downloads.
            RuntimeEnvironment.setQualifiers("+land");
            // configurationChange recreates MainActivity, unlike the direct onConfigurationChanged
            // call in the previous test.
            main.configurationChange(new Configuration(app.getResources().getConfiguration()));
            // The file is let through only after recreation, so the download has to finish under
            // the new screen.
            release.countDown();
            // The task is read from the downloader singleton, which outlives the recreated
            // activity.
            AsyncTask<String, Integer, Void> task = FrameDownloader.getInstance().task;
            // AsyncTask reports FINISHED only after onPostExecute or onCancelled has run on the
            // main thread, so the pack is fully stored when this returns.
            await(() -> task.getStatus() == AsyncTask.Status.FINISHED);

            assertTrue(stored("frame12_h.webp").isFile());
            assertEquals(1, frameRows());
        } finally {
            held.stop(0);
        }
    }

    @Test
    public void cancelDuringTheSecondFileLeavesNothingBehind() throws Exception {
        // The first file comes at once; the second is held until the test lets it go.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        HttpServer slow = holdingFrameServer("13", asked, release);
        try {
            putPushImages();
            deliver(FirebaseMessagingService.ACTION_MESSAGE, message("New frames", "frames", "[[\"12\"],[\"13\"]]", 16384));
            FramePopupFragment popup = openNotification();
            popup.applyButton.performClick();
            // When the server is asked for file 13, file 12 has already been served, so the cancel
            // lands during the second file.
            assertTrue(asked.await(10, TimeUnit.SECONDS));

            // The apply button reads Cancel during the download.
            popup.applyButton.performClick();
            // Releasing the held response lets the server thread and the task end, so the task can
            // reach FINISHED.
            release.countDown();
            AsyncTask<String, Integer, Void> task = FrameDownloader.getInstance().task;
            await(() -> task.getStatus() == AsyncTask.Status.FINISHED);

            assertTrue(task.isCancelled());
            assertFalse(popup.isAdded());
            // The first file, fully downloaded before the cancel, must be gone too.
            assertFalse(stored("frame12_h.webp").exists());
            assertFalse(stored("frame13_h.webp").exists());
            assertEquals(0, frameRows());
        } finally {
            slow.stop(0);
        }
    }

    @Test
    public void promoImageTheServerLacksEndsWithoutNotificationAfterTheRetries() throws Exception {
        // The promo image is not put on the server, so every fetch of it fails.
        server.putImage("push/icon.png", 32, 32, 0x1E88E5);
        deliver(FirebaseMessagingService.ACTION_MESSAGE, message("New frames", "frames", "[[\"12\"]]", 100));

        // 15 attempts by the app; Glide may restart the last failed load once by itself after the
        // message is handled.
        int promoRequests = requestCount("/push/promo.png");
        assertTrue(promoRequests == 15 || promoRequests == 16);
        // A promo that cannot be fetched stops the message: nothing is posted under id 0 and no
        // adimg.jpg is saved.
        assertNull(posted());
        assertFalse(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "adimg.jpg").exists());
    }

    @Test
    public void messageWithoutIconOrWithAnIconTheServerLacksStillNotifies() throws Exception {
        server.putImage("push/promo.png", 120, 60, 0xFDD835);
        Bundle noIcon = message("No icon", "frames", "[[\"12\"]]", 100);
        // Without "pic" the receiver still has to post the notification.
        noIcon.remove("pic");
        deliver(FirebaseMessagingService.ACTION_MESSAGE, noIcon);
        assertNotNull(posted());
        assertEquals("No icon", posted().extras.getString(Notification.EXTRA_TEXT));

        deliver(FirebaseMessagingService.ACTION_MESSAGE, message("Icon missing", "frames", "[[\"12\"]]", 100));
        assertEquals("Icon missing", posted().extras.getString(Notification.EXTRA_TEXT));
        // The missing icon was asked for once, unlike the promo's 15 attempts, so a failed icon
        // fetch is not retried.
        assertEquals(1, requestCount("/push/icon.png"));
    }

    @Test
    public void newTokenIsRegisteredWithTheBackendAndSaved() throws Exception {
        TokenServer backend = TokenServer.start();
        // Points token registration at the local backend, whose registered list records each token
        // it receives.
        FcmTokenRegistrar.registrationUrl = backend.url();
        try {
            Bundle extras = new Bundle();
            // Firebase passes a new token in the "token" extra of ACTION_NEW_TOKEN.
            extras.putString("token", "token-7f3a");
            deliver(FirebaseMessagingService.ACTION_NEW_TOKEN, extras);
            // Registration may finish after deliver returns, so the test polls for it.
            await(() -> backend.registered.contains("token-7f3a"));
            // After registration the token is saved in the "gcmsp" preferences under "gcmtoken".
            assertEquals("token-7f3a", app.getSharedPreferences("gcmsp", Context.MODE_PRIVATE).getString("gcmtoken", null));
        } finally {
            backend.stop();
        }
    }
}
