/*
 * Click listener that opens SettingsActivity from MainActivity with a plain explicit intent and no
 * extras.
 */
package app.slideshow.events;

import android.content.Intent;
import android.view.View;

import com.caltefen.lcvideoslideshow.activities.MainActivity;
import com.caltefen.lcvideoslideshow.activities.SettingsActivity;

import app.core.NullChecks;

public final class SettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SettingsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is checked before use, since it also supplies the context for the intent.
        NullChecks.checkParameterNotNull(activity, "this$0");
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
