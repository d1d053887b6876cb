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
        FinalActivity this$0 = this.activity;
        NullChecks.checkParameterNotNull(this$0, "$context");
        // Logged before the share call, so the event records the tap whatever the share does.
        this$0.logEvent("share_to_instagram", null);
        this$0.getString(R.string.app_name_for_share_dialog);
        // Same flow as the other share buttons; only the event name and package differ.
        this$0.shareToPackage(this$0.videoUri.getPath(), "com.instagram.android");
    }
}
