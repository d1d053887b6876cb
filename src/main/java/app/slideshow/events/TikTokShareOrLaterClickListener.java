/*
 * One click class serves two buttons, chosen by action. Action 0 logs an analytics event on the
 * final screen and hands the saved video's file path to FinalActivity.shareToPackage with a fixed
 * package name. Any other action forwards the click to the rating dialog's dismiss listener. The
 * target travels as an untyped tag and is cast again on every click.
 */
package app.slideshow.events;

import android.view.View;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.FinalActivity;

import dialogs.RatingDialogFragment;

import app.core.NullChecks;

public final class TikTokShareOrLaterClickListener implements View.OnClickListener {
    public final Object tag;
    public final int action;

    /**
     * tag must be a FinalActivity for action 0 and a RatingDialogFragment otherwise; a mismatch
     * throws ClassCastException on click.
     */
    public TikTokShareOrLaterClickListener(Object tag, int action) {
        this.action = action;
        this.tag = tag;
    }

    // Action 0 shares the video to TikTok, any other notifies the rating dialog's listener.
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FinalActivity activity = (FinalActivity) this.tag;
                NullChecks.checkParameterNotNull(activity, "$context");
                activity.logEvent("share_to_tiktok", null);
                activity.getString(R.string.app_name_for_share_dialog);
                // Targets the app by package name and passes the file path of videoUri.
                activity.shareToPackage(activity.videoUri.getPath(), "com.zhiliaoapp.musically");
                // Without this return the case would fall through into default and cast the
                // FinalActivity to RatingDialogFragment, which throws.
                return;
            default:
                RatingDialogFragment.DismissListener listener = ((RatingDialogFragment) this.tag).dismissListener;
                // The listener is optional; with none set the click does nothing.
                if (listener != null) {
                    listener.onDismissed();
                    return;
                }
                return;
        }
    }
}
