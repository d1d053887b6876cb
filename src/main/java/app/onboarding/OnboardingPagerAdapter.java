package app.onboarding;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.a0_2;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.o_2;

import java.util.ArrayList;
import java.util.List;

public class OnboardingPagerAdapter extends h0_2 {
    public List<o_2> fragments = new ArrayList<>();
    public OnboardingPagerAdapter(a0_2 fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int c() {
        // Fixed page count. NextClickListener compares currentPage with it, and
        // VideoOnboardingFragment.pageCount also uses 4.
        return 4;
    }


    @Override
    public void a(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Log.d("dddd", "item = " + object.toString());
    }

}
