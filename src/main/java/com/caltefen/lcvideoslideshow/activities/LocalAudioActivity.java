package com.caltefen.lcvideoslideshow.activities;

import android.os.Bundle;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.r_2;

import app.audio.AudioListFragment;

import com.caltefen.fitpix.slideshow.R;

/**
 * Hosts the local audio list fragment.
 */
public final class LocalAudioActivity extends r_2 {
    /**
     * The splash layout is used only because it provides main_container, which the fragment is
     * placed into.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AudioListFragment audioListFragment = new AudioListFragment();
        a0_2 fragmentManager = H();
        a_2 fragmentTransaction = new a_2(fragmentManager);
        fragmentTransaction.b(R.id.main_container, audioListFragment);
        fragmentTransaction.j();
    }
}
