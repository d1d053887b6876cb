/*
 * Supplies the four onboarding pages, each a fresh VideoOnboardingFragment whose "video_name"
 * argument holds its position.
 */
package app.onboarding;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OnboardingPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public OnboardingPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        // Fixed at 4, so getItem receives positions 0 to 3.
        return 4;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        VideoOnboardingFragment fragment = new VideoOnboardingFragment();
        Bundle args = new Bundle();
        // The fragment reads this key in onViewCreated to choose its video and texts.
        args.putInt("video_name", position);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only logs the page object at debug level; nothing else is done here when a page is
        // removed.
        Log.d("dddd", "item = " + object.toString());
    }

}
