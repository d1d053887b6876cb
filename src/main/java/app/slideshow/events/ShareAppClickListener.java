/*
 * Builds a plain-text ACTION_SEND intent with the app name as its subject and, as its text, the
 * store listing address followed by the running app's own package name, so the link follows
 * whatever package id this build has. It then shows the intent in the system chooser under a
 * separate title string.
 */
package app.slideshow.events;

import android.content.Intent;
import android.view.View;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.SettingsActivity;

/** Shares the app's store link through the system chooser. */
public final class ShareAppClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ShareAppClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name_for_share_dialog)));
    }
}
