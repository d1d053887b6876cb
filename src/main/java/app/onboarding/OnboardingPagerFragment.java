package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.o_2;
import androidx.viewpager.widget.ViewPager;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.main.onboarding.OnboardingViewPager;

import java.util.ArrayList;

/**
 * Hosts the onboarding pager. The index passed to the listener's c is stored as currentPage, which
 * NextClickListener then increments and compares.
 */
public class OnboardingPagerFragment extends o_2 {
    public OnboardingViewPager pager;
    /**
     * Passed back to pager.v whenever V runs, so its value outlives any one view.
     */
    public int currentPage = 0;
    @Override
    public View J(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onboarding_layout, container, false);
        return view;
    }

    @Override
    public void V(@NonNull View view, @Nullable Bundle savedInstanceState) {
        pager = (OnboardingViewPager) view.findViewById(R.id.video_pager);
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(l(), 1);
        pager.setAdapter(adapter);
        pager.v(currentPage, true);
        pager.setPagingEnabled(true);
        ViewPager.h_2 listener = new ViewPager.h_2() {
            @Override
            public void a(int i, float v, int i1) {
            }

            @Override
            public void b(int i) {
            }

            @Override
            public void c(int i) {
                currentPage = i;
            }
        };
        // Register the page change listener on the pager's listener list.
        if (pager.i0 == null) {
            // i0 may still be null at this point, so it is created before the add.
            pager.i0 = new ArrayList<>();
        }
        pager.i0.add(listener);
    }

}
