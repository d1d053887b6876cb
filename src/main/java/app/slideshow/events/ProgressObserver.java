/*
 * LiveData observer that mirrors an integer progress value onto a percent label and a linear
 * progress indicator.
 */
package app.slideshow.events;

import android.widget.TextView;

import app.core.NullChecks;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressObserver implements androidx.lifecycle.Observer<Object> {
    public final TextView label;
    public final LinearProgressIndicator progressIndicator;

    public ProgressObserver(TextView label, LinearProgressIndicator progressIndicator) {
        this.label = label;
        this.progressIndicator = progressIndicator;
    }

    // Shows the observed progress value as a percentage.
    @Override
    public final void onChanged(Object value) {
        // The cast assumes the observed value is an Integer; another type throws
        // ClassCastException, and null throws NullPointerException on unboxing.
        int intValue = (Integer) value;
        NullChecks.checkParameterNotNull(label, "$asdsave");
        NullChecks.checkParameterNotNull(progressIndicator, "$progressIndicator");
        label.setText(intValue + "%");
        // With true as the second argument, setProgressCompat animates the change where the
        // platform supports it.
        progressIndicator.setProgressCompat(intValue, true);
    }
}
