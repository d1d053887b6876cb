/*
 * Shared click listener whose action picks between sharing from FinalActivity and submitting a
 * RatingDialogFragment, with the tag cast to the matching type. The rating branch first notifies
 * the dialog's dismiss listener. It then opens either a confirm dialog or FeedbackActivity
 * depending on the rating. In both cases it writes -1 to the rate_count preference.
 */
package app.slideshow.events;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.FeedbackActivity;
import com.caltefen.lcvideoslideshow.activities.FinalActivity;

import dialogs.ConfirmDialogFragment;
import dialogs.RatingDialogFragment;

import app.core.NullChecks;

public final class ShareRateClickListener implements View.OnClickListener {
    public final Object tag;
    public final int action;

    public ShareRateClickListener(Object tag, int action) {
        this.action = action;
        this.tag = tag;
    }

    // Action 0 shares the video to Facebook, any other submits the rating dialog.
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FinalActivity activity = (FinalActivity) this.tag;
                NullChecks.checkParameterNotNull(activity, "$context");
                activity.logEvent("share_to_facebook", null);
                activity.getString(R.string.app_name_for_share_dialog);
                // Shares by the video's file path and a fixed target package name, as the other
                // share listeners do.
                activity.shareToPackage(activity.videoUri.getPath(), "com.facebook.katana");
                return;
            default:
                RatingDialogFragment ratingDialog = (RatingDialogFragment) this.tag;
                // High ratings lead to the confirm dialog, lower ones to the feedback screen.
                if (ratingDialog.rating >= 4.0f) {
                    RatingDialogFragment.DismissListener listener = ratingDialog.dismissListener;
                    if (listener != null) {
                        // The listener is called before the next screen opens; a null listener is
                        // skipped.
                        listener.onDismissed();
                    }
                    new ConfirmDialogFragment().show(ratingDialog.getActivity().getSupportFragmentManager(), "ConfirmDialogFragment");
                } else {
                    RatingDialogFragment.DismissListener listener = ratingDialog.dismissListener;
                    if (listener != null) {
                        listener.onDismissed();
                    }
                    ratingDialog.startActivity(new Intent(ratingDialog.getActivity(), FeedbackActivity.class));
                }
                // Runs after either branch, so every submitted rating stores -1 under rate_count;
                // apply writes the value asynchronously.
                PreferenceManager.getDefaultSharedPreferences(ratingDialog.getContext()).edit().putInt("rate_count", -1).apply();
                return;
        }
    }
}
