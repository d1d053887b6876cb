/*
 * Click handler that logs a generic share event, then asks MediaScannerConnection to scan the
 * saved video file and hands the next step to ShareScanCompletedListener, which gets the activity
 * when the scan completes.
 */
package app.slideshow.events;

import android.media.MediaScannerConnection;
import android.view.View;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.FinalActivity;

import app.core.NullChecks;

public final class MoreShareListener implements View.OnClickListener {
    public final FinalActivity activity;

    public MoreShareListener(FinalActivity finalActivity) {
        this.activity = finalActivity;
    }

    @Override
    public final void onClick(View view) {
        NullChecks.checkParameterNotNull(activity, "$context");
        activity.logEvent("share_to_more", null);
        activity.getString(R.string.app_name_for_share_dialog);
        // Passing null as the MIME types lets the scanner infer the type from the file extension.
        MediaScannerConnection.scanFile(activity, new String[]{activity.videoUri.getPath()}, null, new ShareScanCompletedListener(activity));
    }
}
