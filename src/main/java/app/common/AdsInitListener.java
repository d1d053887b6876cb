/*
 * A single shared instance, since the constructor is private. On completion it only writes an info
 * log under the PhotoApp tag and ignores the adapter status it receives.
 */
package app.common;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Told by the ads SDK when its initialization is complete. */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    private AdsInitListener() {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.i("PhotoApp", "Mobile ads initialized");
    }
}
