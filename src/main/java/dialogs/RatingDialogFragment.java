/*
 * Inflates the rating layout and wires three controls: changes on the bar are copied into the
 * public rating field, and both buttons get click listeners built with this fragment and the code
 * 1.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import com.caltefen.fitpix.slideshow.R;

/**
 * Asks for a star rating. The rate button hands the rating to ShareRateClickListener (4 stars or
 * more: rate in the store, fewer: feedback); the later button only tells the dismiss listener.
 */
public class RatingDialogFragment extends DialogFragment {

    /**
     * Stays 0 until the bar changes, so a rate tap with no stars chosen carries 0, below the
     * 4-star line, and takes the feedback path.
     */
    public float rating = 0;
    /**
     * Null until the caller assigns it; it is not kept in the arguments, so after recreation it is
     * null again until reassigned.
     */
    public DismissListener dismissListener = null;

    /** Told when the dialog should close; the one who shows the dialog sets it. */
    public interface DismissListener {
        void onDismissed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rating, container, false);
        RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float value, boolean fromUser) {
                // Copied for user and programmatic changes alike, since fromUser is not checked.
                rating = value;
            }
        });
        view.findViewById(R.id.rate_btn).setOnClickListener(new app.slideshow.events.ShareRateClickListener(this, 1));
        view.findViewById(R.id.later_btn).setOnClickListener(new app.slideshow.events.TikTokShareOrLaterClickListener(this, 1));
        return view;
    }
}
