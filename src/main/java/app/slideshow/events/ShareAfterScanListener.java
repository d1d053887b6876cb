package app.slideshow.events;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.caltefen.lcvideoslideshow.activities.FinalActivity;

/** Once the media scanner has indexed the video, sends it to the given app. */
public final class ShareAfterScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final FinalActivity activity;
    public final String packageName;

    public ShareAfterScanListener(FinalActivity finalActivity, String packageName) {
        this.activity = finalActivity;
        this.packageName = packageName;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}
