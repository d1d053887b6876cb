/*
 * Runs the splash's ad step once its view exists. If the shared prefetcher is still loading,
 * showAd becomes its completion hook, and for a non-negative wait from the splash view model goOn
 * is posted as a timeout; otherwise showAd runs at once. showAd and goOn both clear the hook and
 * every pending post, so whichever of load, timeout, ad dismissal or show failure comes first
 * decides. The finished flag lets goOn navigate at most once.
 */
package app.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.PhotoApp;
import com.caltefen.lcvideoslideshow.activities.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Splash step that shows the prefetched app-open ad. It waits for PhotoApp.adsHelper's fetch, for
 * at most the view model's selectedIndex in ms when one is set, shows the ad, and when the ad is
 * dismissed, fails or the wait runs out goes on: to onboarding (show_onboarding), to main
 * (launch_main), or it finishes the splash.
 */
public class AdPresentationFragment extends Fragment {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only by goOn; after that, showAd skips straight to goOn, which returns at once.
     */
    public boolean finished = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad_presentation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AppOpenAdPrefetcher prefetcher = PhotoApp.adsHelper;
        if (prefetcher.isLoading()) {
            prefetcher.onLoadFinished = this::showAd;
            // selectedIndex is used as a delay in milliseconds: 3000 gives up on the ad after
            // three seconds, while -1 posts nothing and waits for the load however long it takes.
            int wait = ((SplashActivity) requireActivity()).viewModel.selectedIndex;
            if (wait >= 0) {
                this.handler.postDelayed(this::goOn, wait);
            }
        } else {
            showAd();
        }
    }

    public void showAd() {
        AppOpenAdPrefetcher prefetcher = PhotoApp.adsHelper;
        prefetcher.onLoadFinished = null;
        this.handler.removeCallbacksAndMessages(null);
        AppOpenAd ad = prefetcher.appOpenAd;
        // No ad means the load failed or the ad was already taken; in those cases, or once
        // finished or detached, the flow just moves on.
        if (this.finished || ad == null || getActivity() == null) {
            goOn();
            return;
        }
        // An app-open ad shows once, so the prefetcher lets go of it.
        prefetcher.appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                goOn();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                goOn();
            }
        });
        ad.show(requireActivity());
    }

    public void goOn() {
        if (this.finished || getActivity() == null) {
            return;
        }
        this.finished = true;
        this.handler.removeCallbacksAndMessages(null);
        PhotoApp.adsHelper.onLoadFinished = null;
        Bundle args = requireArguments();
        SplashActivity activity = (SplashActivity) requireActivity();
        // The splash's SelectionObserver goes on to onboarding (true) or main (false).
        if (args.getBoolean("show_onboarding") || args.getBoolean("launch_main")) {
            // Both flags true posts true, so onboarding wins; both false or absent finishes the
            // splash instead.
            activity.viewModel.resultLiveData.setValue(args.getBoolean("show_onboarding"));
        } else {
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.handler.removeCallbacksAndMessages(null);
        PhotoApp.adsHelper.onLoadFinished = null;
    }
}
