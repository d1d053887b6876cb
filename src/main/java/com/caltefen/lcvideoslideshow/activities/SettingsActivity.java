/*
 * Builds the settings screen: a toolbar used as the action bar, with a back icon, plus rate and
 * share entries. The home button in the toolbar acts as back.
 */
package com.caltefen.lcvideoslideshow.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import base.BaseActivity;
import app.slideshow.events.RatingOrPermissionClickListener;
import app.slideshow.events.ShareAppClickListener;

import com.caltefen.fitpix.slideshow.R;

public class SettingsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back));

        // getSupportActionBar returns the toolbar set on this line, so ab is not null on the next
        // line.
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        // ActionBar elevation is set in pixels, so 25 here is a raw pixel value.
        ab.setElevation(25);

        findViewById(R.id.rate_us).setOnClickListener(new RatingOrPermissionClickListener(this, 0));
        findViewById(R.id.share_app).setOnClickListener(new ShareAppClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the home (up) item is handled here; any other item goes to the superclass, and home
        // is treated as a back press that reports the event as handled.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
