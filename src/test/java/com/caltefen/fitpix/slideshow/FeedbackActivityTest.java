/*
 * A Robolectric test of the feedback screen against a local FeedbackServer started before each
 * test and stopped after it. The test sets the activity's static feedbackUrl to that server, so
 * every send in a test reaches a list the test can read. The send helper types the text, presses
 * the send button and drains the main looper before the test checks finishing, the received text
 * and the toast.
 */
package com.caltefen.fitpix.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.caltefen.lcvideoslideshow.activities.FeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import servers.FeedbackServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * A new server is made for each test, so the received list starts empty in every test.
     */
    private FeedbackServer server;

    @Before
    public void startServer() throws Exception {
        server = FeedbackServer.start();
        // feedbackUrl is static, so it must point here before any activity sends.
        FeedbackActivity.feedbackUrl = server.url();
        // the request runs on the click; the server answers on its own thread
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        // Runs even after a failed test, so the next test can start its own server.
        server.stop();
    }

    /** Sends text from a new feedback screen. */
    private FeedbackActivity send(String text) {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.editText)).setText(text);
        feedback.findViewById(R.id.button2).performClick();
        // Drains the work the click posted (toast, finish) so the caller's assertions see it.
        shadowOf(Looper.getMainLooper()).idle();
        return feedback;
    }

    @Test
    public void feedbackReachesServerThenToastAndClose() {
        // The second text carries & and ?, which must arrive unchanged.
        String[] texts = {"Great app", "More frames & music, please?"};
        for (String text : texts) {
            FeedbackActivity feedback = send(text);
            assertTrue(feedback.isFinishing());
            // Compares against the newest entry, so each pass checks its own request.
            assertEquals(text, server.received.get(server.received.size() - 1));
            assertEquals(feedback.getString(R.string.feedback__toast_wo_confirm), ShadowToast.getTextOfLatestToast());
        }
        // Exactly one request per send: two texts give two entries.
        assertEquals(2, server.received.size());
    }

    @Test
    public void closeLeavesWithoutSending() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Closing without typing must finish the screen and send nothing.
        feedback.findViewById(R.id.closeFeedbackBtn).performClick();
        assertTrue(feedback.isFinishing());
        assertTrue(server.received.isEmpty());
    }
}
