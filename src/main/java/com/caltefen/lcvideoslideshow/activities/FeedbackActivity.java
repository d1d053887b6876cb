/*
 * Lets the user type feedback and send it as a single HTTP request. onClick handles two buttons.
 * The send button logs an event, shows a loader, and runs an AsyncTask on the thread pool; the
 * task URL-encodes the text into feedbackUrl and opens a connection. When the task ends, a toast
 * is shown and the screen closes. The close button only finishes the activity.
 */
package com.caltefen.lcvideoslideshow.activities;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import base.BaseActivity;

import com.agrawalsuneet.dotsloader.loaders.AllianceLoader;
import com.caltefen.fitpix.slideshow.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class FeedbackActivity extends BaseActivity {

    /** The feedback server's address; the text goes in place of %s. */
    public static String feedbackUrl = "https://feedback.example/feed-b.php?feedback=%s";

    public EditText feedbackInput;
    public AllianceLoader progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);

        feedbackInput = findViewById(R.id.editText);
        progressBar = findViewById(R.id.progressBar);
    }

    @SuppressLint("StaticFieldLeak")
    public final void onClick(View v) {
        int id = v.getId();

        if (id == R.id.button2) {
            logEvent("rating_sent_feedback", null);

            // feedbackUrl is passed as params[0], so the %s in it receives the encoded text; for
            // example, "a b" becomes "a+b".
            new AsyncTask<String, Void, Void>() {
                @Override
                protected Void doInBackground(String... params) {
                    HttpURLConnection connection = null;

                    try {
                        String urlString = String.format(params[0],
                                URLEncoder.encode(feedbackInput.getText().toString(), "UTF-8"));
                        URL url = new URL(urlString);
                        connection = (HttpURLConnection) url.openConnection();
                        // The request is issued here. A non-200 response code is only written to
                        // the log, and the task returns normally.
                        connection.connect();

                        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            Log.e("BACKEND", "Registration fault. Server response:" + connection.getResponseCode());
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        connection.disconnect();
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    // This runs after every completed background pass, including ones where the
                    // request failed or was rejected, so the toast and finish happen in all these
                    // cases.
                    Log.e("BACKEND", "Feedback has been sent");
                    Toast.makeText(FeedbackActivity.this, R.string.feedback__toast_wo_confirm, Toast.LENGTH_SHORT).show();
                    finish();
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // The loader is made visible before the request starts. It is never hidden
                    // again, because the activity finishes when the task ends.
                    progressBar.setVisibility(View.VISIBLE);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, feedbackUrl);

        } else if (id == R.id.closeFeedbackBtn) {
            finish();
        }
    }
}
