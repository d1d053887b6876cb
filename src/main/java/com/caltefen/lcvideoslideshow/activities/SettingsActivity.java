package com.caltefen.lcvideoslideshow.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;
import app.slideshow.events.RatingOrPermissionClickListener;
import app.slideshow.events.ShareAppClickListener;

import com.caltefen.fitpix.slideshow.R;

/**
 * Settings screen with rate and share entries and a toolbar with a back icon.
 */
public class SettingsActivity extends BaseActivity {


    public static final int DEFAULT_STATE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        Object obj = c0.b_2.a;
        toolbar.setNavigationIcon(c0.b_2.c_2.b(this, R.drawable.ic_back));

        K().y(toolbar);
        f.a_2 ab = L();
        ab.m(true);
        ab.n(25);

        findViewById(R.id.rate_us).setOnClickListener(new RatingOrPermissionClickListener(this, 0));
        findViewById(R.id.share_app).setOnClickListener(new ShareAppClickListener(this));
    }

    /**
     * The toolbar's navigation button arrives as android.R.id.home and is handled like Back. Other
     * items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
