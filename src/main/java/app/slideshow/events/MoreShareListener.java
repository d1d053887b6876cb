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
        FinalActivity this$0 = this.activity;
        NullChecks.checkParameterNotNull(this$0, "$context");
        this$0.logEvent("share_to_more", null);
        this$0.getString(R.string.app_name_for_share_dialog);
        // The file is scanned first; sharing continues in ShareScanCompletedListener once the scan
        // completes. A null MIME array lets the scanner infer the type from the file.
        MediaScannerConnection.scanFile(this$0, new String[]{this$0.videoUri.getPath()}, (String[]) null, new ShareScanCompletedListener(this$0));
    }
}
