/*
 * An observer that turns each Boolean emission into navigation inside the SplashActivity it holds.
 * It keeps no state of its own, so every new emission acts again.
 */
package selection;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.onboarding.OnboardingPagerFragment;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.SplashActivity;

/** Goes on from the app-open ad: true shows the onboarding pages, false opens main. */
public final class SelectionObserver implements Observer<Boolean> {
    public final SplashActivity activity;

    public SelectionObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean showOnboarding) {
        // Boolean.TRUE.equals treats a null emission like false, so null goes to startMain instead
        // of failing on unboxing.
        if (Boolean.TRUE.equals(showOnboarding)) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment the container held before adding the pager.
            ft.replace(R.id.main_container, new OnboardingPagerFragment());
            ft.commit();
        } else {
            activity.startMain(false);
        }
    }
}
