package app.slideshow.events;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.FinalActivity;

/**
 * Once the media scanner has indexed the video, sends it to the given app, or, with no app given,
 * offers it to every app that takes a video.
 */
public final class ShareScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final FinalActivity activity;
    public final String packageName;

    public ShareScanCompletedListener(FinalActivity finalActivity) {
        // The one-argument form leaves packageName null, which selects the chooser route.
        this(finalActivity, null);
    }

    public ShareScanCompletedListener(FinalActivity finalActivity, String packageName) {
        this.activity = finalActivity;
        this.packageName = packageName;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (packageName == null) {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name_for_share_dialog)));
        } else {
            intent.setPackage(packageName);
            activity.startActivity(intent);
        }
    }
}
