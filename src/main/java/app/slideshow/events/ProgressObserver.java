package app.slideshow.events;

import android.widget.TextView;

import app.core.NullChecks;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Keeps the label and the indicator together so each observed value updates both.
 */
public final class ProgressObserver implements androidx.lifecycle.Observer<Object> {
    public final TextView asdsave;
    public final LinearProgressIndicator progressIndicator;

    public ProgressObserver(TextView textView, LinearProgressIndicator linearProgressIndicator) {
        this.asdsave = textView;
        this.progressIndicator = linearProgressIndicator;
    }

    // Shows the observed progress value as a percentage.
    @Override
    public final void onChanged(Object obj) {
        TextView textView = this.asdsave;
        LinearProgressIndicator linearProgressIndicator = this.progressIndicator;
        // Unboxing cast: a null or non-Integer value throws before either widget changes.
        int intValue = (Integer) obj;
        MovieActivity.AdSlots adSlots = MovieActivity.COMPANION;
        NullChecks.checkParameterNotNull(textView, "$asdsave");
        NullChecks.checkParameterNotNull(linearProgressIndicator, "$progressIndicator");
        // The value is shown unchanged, with no clamping here.
        textView.setText(intValue + "%");
        linearProgressIndicator.setProgressCompat(intValue, true);
    }
}
