package ads.manager;

import android.util.Log;

import d7.o_2;

public final class RewardedRetryCallback extends u7.b_2 {
    public final AdManager controller;

    public RewardedRetryCallback(AdManager controller) {
        this.controller = controller;
    }

    @Override
    public void i(o_2 loadError) {
        // After a failed load no stale ad is kept.
        Log.d("LogApp", loadError.b);
        controller.adLoader = null;
    }

    @Override
    public void j(Object result) {
        // This throws ClassCastException if the result is not a u7.a_2.
        u7.a_2 ad = (u7.a_2) result;
        Log.d("LogApp", "rewarded ad loaded");
        controller.adLoader = ad;
    }
}
