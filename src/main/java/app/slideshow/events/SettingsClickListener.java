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
        MainActivity this$0 = this.activity;
        int i = MainActivity.REQUEST_CODE;
        NullChecks.checkParameterNotNull(this$0, "this$0");
        // Started with plain startActivity, so no result comes back here from SettingsActivity.
        this$0.startActivity(new Intent(this$0, SettingsActivity.class));
    }
}
