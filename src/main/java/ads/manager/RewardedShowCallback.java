package ads.manager;

import android.util.Log;

import d7.m_2;

public final class RewardedShowCallback extends m_2 {
    public final AdManager controller;

    public RewardedShowCallback(AdManager controller) {
        this.controller = controller;
    }

    @Override
    public void d() {
        Log.d("rewarded", "Ad was dismissed.");
    }

    @Override
    public void e(d7.a_2 adError) {
        Log.d("rewarded", "Ad failed to show.");
    }

    @Override
    public void f() {
        Log.d("rewarded", "Ad showed fullscreen content.");
        // The held ad is dropped once it has shown fullscreen content.
        controller.adLoader = null;
    }
}
