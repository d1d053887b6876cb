package app.slideshow.events;

import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.core.NullChecks;

public final class ProgressUpdateTask implements Runnable {
    public final TextView asdsave;
    public final int oldEntrySize;
    public final int previousParentIndex;
    public final LinearProgressIndicator progressIndicator;

    public ProgressUpdateTask(int i, int i2, TextView textView, LinearProgressIndicator linearProgressIndicator) {
        this.previousParentIndex = i;
        this.oldEntrySize = i2;
        this.asdsave = textView;
        this.progressIndicator = linearProgressIndicator;
    }

    @Override
    public final void run() {
        NullChecks.checkParameterNotNull(asdsave, "$asdsave");
        NullChecks.checkParameterNotNull(progressIndicator, "$progressIndicator");
        // Whole percentage, truncated: 3 of 8 gives 37. With a zero total, a positive count casts
        // to Integer.MAX_VALUE and is clamped to 100; 0 of 0 is NaN and casts to 0.
        int i3 = (int) ((((float) previousParentIndex) / ((float) oldEntrySize)) * 100.0f);
        // Counts past the total are capped so the label never exceeds 100%.
        if (i3 > 100) {
            i3 = 100;
        }
        asdsave.setText(i3 + "%");
        progressIndicator.setProgressCompat(i3, true);
    }
}
