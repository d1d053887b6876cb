package com.caltefen.lcvideoslideshow.activities;

import android.os.Bundle;

import base.BaseActivity;

import com.caltefen.fitpix.slideshow.R;

/** The main screen: new slideshow, settings and the premium card. */
public class MainActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public static final int REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
