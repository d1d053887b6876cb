/*
 * Runnable that turns a recorded and total count into a whole percent and writes it to a label and
 * a progress indicator. It captures fixed values at construction, and RecordProgressCallback posts
 * it to the UI thread.
 */
package app.slideshow.events;

import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.core.NullChecks;

public final class ProgressUpdateTask implements Runnable {
    public final TextView label;
    public final int total;
    public final int recorded;
    public final LinearProgressIndicator progressIndicator;

    public ProgressUpdateTask(int recorded, int total, TextView label, LinearProgressIndicator progressIndicator) {
        this.recorded = recorded;
        this.total = total;
        this.label = label;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public final void run() {
        NullChecks.checkParameterNotNull(label, "$asdsave");
        NullChecks.checkParameterNotNull(progressIndicator, "$progressIndicator");
        // Float division avoids integer truncation to 0: 37 of 120 gives 30.83, which the cast
        // cuts to 30. A total of 0 gives infinity or NaN, which the int cast turns into
        // Integer.MAX_VALUE or 0.
        int percent = (int) ((((float) recorded) / ((float) total)) * 100.0f);
        // Caps the result at 100 when recorded exceeds total.
        if (percent > 100) {
            percent = 100;
        }
        label.setText(percent + "%");
        progressIndicator.setProgressCompat(percent, true);
    }
}
