/*
 * Drives SplashActivity under Robolectric with a fetched remote "app_start" value and checks which
 * fragment ends up in R.id.main_container. Helpers read the current container fragment, the
 * resumed page among that fragment's children, and the index of the dot drawn with the selected
 * drawable. Every step clicks or changes lifecycle, then advances the main looper a bounded time
 * so posted fragment transactions settle. The tests cover walking four onboarding pages into the
 * paywall, a launch deferred until resume that must not rebuild the pager on a later resume, and
 * leaving the paywall for MainActivity.
 */
package com.caltefen.fitpix.slideshow.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.MainActivity;
import com.caltefen.lcvideoslideshow.activities.SplashActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import app.onboarding.OnboardingPagerFragment;
import app.onboarding.VideoOnboardingFragment;
import app.paywall.PaywallFragment;

// Job J2 through the real host: first launch with remote app_start "3" and "4".
@RunWith(RobolectricTestRunner.class)
public class SplashOnboardingFlowTest {

    private static void idle() {
        // Bounded below SplashLaunchRunnable's 11 s.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    private static Fragment shown(SplashActivity splash) {
        // Returns null when nothing is in the container, so the instanceof assertions fail instead
        // of throwing.
        return splash.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static VideoOnboardingFragment shownPage(SplashActivity splash) {
        // Takes the first resumed child of the container fragment as the visible page; the cast
        // throws ClassCastException if that child is not a VideoOnboardingFragment.
        for (Fragment f : shown(splash).getChildFragmentManager().getFragments()) {
            if (f.isResumed()) return (VideoOnboardingFragment) f;
        }
        throw new AssertionError("no page resumed");
    }

    private static int selectedDot(VideoOnboardingFragment page) {
        for (int i = 0; i < page.dotsContainer.getChildCount(); i++) {
            ImageView dot = (ImageView) page.dotsContainer.getChildAt(i);
            // Dot i counts as selected when its drawable was inflated from
            // item_paywall_indicator_selected; -1 means no dot matched, which makes any index
            // assertion fail.
            if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.item_paywall_indicator_selected) return i;
        }
        return -1;
    }

    @Test
    public void appStart3ShowsTheOnboardingPagesAndTheLastNextOpensThePaywall() {
        // The remote value is set before the activity is built so the splash sees "3" when it
        // launches.
        FirebaseRemoteConfig.getInstance().setFetchedValues(Collections.singletonMap("app_start", "3"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();

        assertTrue(shown(splash) instanceof OnboardingPagerFragment);
        VideoOnboardingFragment page = shownPage(splash);
        assertEquals(splash.getString(R.string.onboarding_title_1), page.titleLabel.getText().toString());
        assertEquals(splash.getString(R.string.onboarding_desc_1), page.bodyLabel.getText().toString());
        assertEquals(0, selectedDot(page));

        int[] titles = {R.string.onboarding_title_2, R.string.onboarding_title_3, R.string.onboarding_title_4};
        // After click i (0 to 2) the page shows titles[i] and dot i+1; for example the first click
        // shows onboarding_title_2 with dot 1 selected.
        for (int i = 0; i < 3; i++) {
            page.nextButton.performClick();
            idle();
            page = shownPage(splash);
            assertEquals(splash.getString(titles[i]), page.titleLabel.getText().toString());
            assertEquals(i + 1, selectedDot(page));
        }

        // A fourth Next, on the last page, replaces the pager with the paywall in the same
        // container.
        page.nextButton.performClick();
        idle();
        assertTrue(shown(splash) instanceof PaywallFragment);
    }

    @Test
    public void aLaunchDeferredUntilResumeRunsOnceSoReturningKeepsTheOnboardingPage() {
        FirebaseRemoteConfig.getInstance().setFetchedValues(Collections.singletonMap("app_start", "3"));
        // Only create() runs here, so the launch cannot proceed until the activity is resumed;
        // idling first lets whatever create() posted run before start and resume.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        idle();
        SplashActivity splash = controller.start().resume().visible().get();
        idle();
        Fragment pager = shown(splash);
        shownPage(splash).nextButton.performClick();
        idle();

        // A full pause, stop, start, resume cycle; assertSame proves the second resume did not
        // replace the pager, and the title_2 check proves it kept the page reached by the earlier
        // Next.
        controller.pause().stop().start().resume();
        idle();
        assertSame(pager, shown(splash));
        assertEquals(splash.getString(R.string.onboarding_title_2), shownPage(splash).titleLabel.getText().toString());
    }

    @Test
    public void appStart4GoesFromTheAppOpenAdThroughOnboardingAndThePaywallCloseToMain() {
        FirebaseRemoteConfig.getInstance().setFetchedValues(Collections.singletonMap("app_start", "4"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertTrue(shown(splash) instanceof OnboardingPagerFragment);

        // Ends onboarding directly instead of clicking through the four pages.
        splash.onIntroFinished();
        idle();
        ((PaywallFragment) shown(splash)).closeButton.performClick();
        idle();
        // getNextStartedActivity returns the first intent the splash started, which must target
        // MainActivity after the paywall's close button.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
