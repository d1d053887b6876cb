/*
 * Inflates the onboarding layout, attaches a fresh OnboardingPagerAdapter to its pager each time
 * the view is created, and tracks the selected page in currentPage. Swipes update currentPage
 * through the page listener, while NextClickListener increments it and then moves the pager.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.main.onboarding.OnboardingViewPager;

/**
 * Hosts the onboarding pager. The index passed to the listener's onPageSelected is stored as currentPage, which
 * NextClickListener then increments and compares.
 */
public class OnboardingPagerFragment extends Fragment {
    /**
     * Assigned in onViewCreated, so it is null before the view exists; NextClickListener reads it.
     */
    public OnboardingViewPager pager;
    /**
     * Passed back to pager.setCurrentItem whenever onViewCreated runs, so its value outlives any one view.
     */
    public int currentPage = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onboarding_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        pager = view.findViewById(R.id.video_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, so only its
        // onResume starts the video and the fades while its neighbours stay merely started.
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pager.setAdapter(adapter);
        pager.setCurrentItem(currentPage, true);
        pager.setPagingEnabled(true);
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage in step with swipes, so the next button advances from the page
                // actually shown.
                currentPage = position;
            }
        };
        pager.addOnPageChangeListener(listener);
    }

}
