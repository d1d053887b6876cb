/*
 * Tests OnboardingPagerFragment hosted in Host, a minimal FragmentActivity that adds the fragment
 * while it is created and counts onIntroFinished calls in dismissed. The helpers find the pager
 * fragment as the host's first fragment, the shown page as the one resumed child fragment, and the
 * selected dot by the drawable resource each dot image was created from. idle advances the main
 * looper two seconds so paging and posted work finish before state is read. The tests walk all
 * four pages with nextButton and check that next on the last page ends the intro exactly once
 * instead of moving the pager.
 */
package com.caltefen.fitpix.slideshow.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caltefen.fitpix.slideshow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.onboarding.OnboardingPagerFragment;
import app.onboarding.VideoOnboardingFragment;
import app.paywall.PaywallListener;

// SplashActivity (the app's host) is not built yet: a plain host plays its PaywallListener part.
@RunWith(RobolectricTestRunner.class)
public class OnboardingPagerFragmentTest {

    public static class Host extends FragmentActivity implements PaywallListener {
        int dismissed;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // commitNow adds the fragment synchronously, so pagerFragment finds it as soon as
            // setup returns.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new OnboardingPagerFragment()).commitNow();
        }

        @Override
        public void onIntroFinished() {
            // Each call counts once, so the tests can tell a single dismissal from a repeated one.
            dismissed++;
        }

        @Override
        public void onPaywallClosed(boolean purchased) {
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    private static OnboardingPagerFragment pagerFragment(Host host) {
        // Index 0 works because the host adds only this one fragment.
        return (OnboardingPagerFragment) host.getSupportFragmentManager().getFragments().get(0);
    }

    private static VideoOnboardingFragment shownPage(Host host) {
        OnboardingPagerFragment pager = pagerFragment(host);
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            // The resumed child is taken to be the page on screen. If none is resumed, the test
            // fails.
            if (f.isResumed()) return (VideoOnboardingFragment) f;
        }
        throw new AssertionError("no page resumed");
    }

    private static int selectedDot(VideoOnboardingFragment page) {
        int selected = -1;
        for (int i = 0; i < page.dotsContainer.getChildCount(); i++) {
            ImageView dot = (ImageView) page.dotsContainer.getChildAt(i);
            if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.item_paywall_indicator_selected) {
                // A second selected dot fails the test. If no dot is selected, the method returns
                // -1.
                assertEquals("one selected dot", -1, selected);
                selected = i;
            }
        }
        return selected;
    }

    @Test
    public void nextWalksThePagesAndTheLastNextDismissesTheHost() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        idle();
        VideoOnboardingFragment page = shownPage(host);
        assertEquals(host.getString(R.string.onboarding_title_1), page.titleLabel.getText().toString());
        assertEquals(host.getString(R.string.onboarding_desc_1), page.bodyLabel.getText().toString());
        assertEquals("android.resource://com.caltefen.lcvideoslideshow/" + R.raw.onboarding_video_1, page.videoUri);
        assertEquals(4, page.dotsContainer.getChildCount());
        assertEquals(0, selectedDot(page));
        // Full alpha shows the next button fully visible on the first page.
        assertEquals(1f, page.nextButton.getAlpha(), 0f);

        int[] titles = {R.string.onboarding_title_2, R.string.onboarding_title_3, R.string.onboarding_title_4};
        int[] bodies = {R.string.onboarding_desc_2, R.string.onboarding_desc_3, R.string.onboarding_desc_4};
        for (int i = 0; i < 3; i++) {
            page.nextButton.performClick();
            idle();
            page = shownPage(host);
            // Loop step i moves the pager to item i + 1 and selects dot i + 1; items 1 to 3 show
            // title and description 2 to 4.
            assertEquals(i + 1, pagerFragment(host).pager.getCurrentItem());
            assertEquals(host.getString(titles[i]), page.titleLabel.getText().toString());
            assertEquals(host.getString(bodies[i]), page.bodyLabel.getText().toString());
            assertEquals(i + 1, selectedDot(page));
        }
        assertEquals(0, host.dismissed);

        page.nextButton.performClick();
        idle();
        assertEquals(1, host.dismissed);
    }

    @Test
    public void nextOnTheLastPageDismissesInsteadOfPaging() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        OnboardingPagerFragment pager = pagerFragment(host);
        // Jumping straight to the last item without animation skips the earlier pages.
        pager.pager.setCurrentItem(3, false);
        idle();
        assertEquals(3, pager.currentPage);

        shownPage(host).nextButton.performClick();
        idle();
        assertEquals(1, host.dismissed);
        // currentPage moves one past the last index, 3 to 4, while the pager stays on item 3. Next
        // on the last page therefore advances the counter and dismisses rather than paging.
        assertEquals(4, pager.currentPage);
        assertEquals(3, pager.pager.getCurrentItem());
    }
}
