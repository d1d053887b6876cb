/*
 * Recorder listener for saving a movie: it sends each progress report to the UI thread as a
 * ProgressUpdateTask that updates the dialog's label and bar, and it dismisses the dialog when
 * recording finishes. A successful save logs an event, asks the media scanner to index the output
 * file, opens FinalActivity with the file's URI under the VIDEO extra, and finishes MovieActivity.
 * A failure logs an event and shows a toast. In both cases the recorder's audioError is checked
 * afterwards.
 */
package app.slideshow.events;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.caltefen.lcvideoslideshow.activities.FinalActivity;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.hw.photomovie.record.GLMovieRecorder;

import java.io.File;

import app.core.NullChecks;

public final class RecordProgressCallback implements GLMovieRecorder.OnRecordListener {
    public final AlertDialog dialog;
    public final MovieActivity activity;
    public final File file;
    public final LinearProgressIndicator progressIndicator;
    public final TextView textView;
    public final GLMovieRecorder recorder;

    public RecordProgressCallback(AlertDialog dialog, MovieActivity activity, File file, GLMovieRecorder recorder, TextView textView, LinearProgressIndicator progressIndicator) {
        this.dialog = dialog;
        this.activity = activity;
        this.file = file;
        this.recorder = recorder;
        this.textView = textView;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public void onRecordProgress(int recorded, int total) {
        // A new task is built for each report and captures that report's counts, so a later report
        // cannot change an update that is still queued.
        this.activity.runOnUiThread(new ProgressUpdateTask(recorded, total, this.textView, this.progressIndicator));
    }

    @Override
    public void onRecordFinish(boolean success) {
        // Dismissed first, so the progress dialog closes whatever the outcome.
        this.dialog.dismiss();
        Log.i("MovieActivity", "onRecordFinish:0");
        if (success) {
            this.activity.logEvent("video_saved", null);
            // The scan broadcast asks the media scanner to add the new file to the media store.
            this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(this.file)));
            Intent intent = new Intent(this.activity, FinalActivity.class);
            intent.putExtra("VIDEO", Uri.fromFile(this.file));
            this.activity.startActivity(intent);
            // finish removes MovieActivity, so Back from FinalActivity does not return to this
            // screen.
            this.activity.finish();
        } else {
            this.activity.logEvent("video_save_error", null);
            Toast.makeText(this.activity.getApplicationContext(), "Record error!", Toast.LENGTH_LONG).show();
        }
        // Runs after either branch, so a non-null recorder.audioError adds a second toast even
        // after a successful save.
        if (this.recorder.audioError != null) {
            String message = this.recorder.audioError.getMessage();
            // The error's message must be non-null before it is logged.
            NullChecks.checkNotNull(message);
            Log.e("XXXXXXXX", message);
            Context applicationContext = activity.getApplicationContext();
            StringBuilder builder = new StringBuilder("record audio failed:");
            builder.append(this.recorder.audioError);
            Toast.makeText(applicationContext, builder.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
