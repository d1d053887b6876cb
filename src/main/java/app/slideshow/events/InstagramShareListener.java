/*
 * Click handler on the final screen that logs a share event and passes the saved video's file
 * path, with a fixed target package name, to the activity's shareToPackage.
 */
package app.slideshow.events;

import android.view.View;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.FinalActivity;

import app.core.NullChecks;

public final class InstagramShareListener implements View.OnClickListener {
    public final FinalActivity activity;

    public InstagramShareListener(FinalActivity finalActivity) {
        this.activity = finalActivity;
    }

    @Override
    public final void onClick(View view) {
        NullChecks.checkParameterNotNull(activity, "$context");
        activity.logEvent("share_to_instagram", null);
        activity.getString(R.string.app_name_for_share_dialog);
        // Uses getPath of videoUri, so the file path is shared rather than the URI; videoUri must
        // be set before a click, or this line throws.
        activity.shareToPackage(activity.videoUri.getPath(), "com.instagram.android");
    }
}
