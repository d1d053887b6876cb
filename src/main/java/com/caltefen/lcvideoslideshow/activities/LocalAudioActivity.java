/*
 * Hosts an AudioListFragment, which is added into main_container when the activity is created.
 */
package com.caltefen.lcvideoslideshow.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.audio.AudioListFragment;

import com.caltefen.fitpix.slideshow.R;

/**
 * Hosts the local audio list fragment.
 */
public final class LocalAudioActivity extends FragmentActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash layout is used here and must contain main_container for the add below to
        // work.
        setContentView(R.layout.activity_splash);
        AudioListFragment audioListFragment = new AudioListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.main_container, audioListFragment);
        fragmentTransaction.commit();
    }
}
