/*
 * A fragment that only inflates a fixed layout and keeps no state.
 */
package splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caltefen.fitpix.slideshow.R;

/** The logo screen SplashActivity shows while the start flow is chosen. */
public class SplashFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }
}
