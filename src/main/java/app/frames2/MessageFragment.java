package app.frames2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;

import com.caltefen.fitpix.slideshow.R;

/**
 * Placed in the banner area once a download completes. It holds only its layout.
 */
public class MessageFragment extends o_2 {
    @Override
    public View J(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.message_fragment, container, false);
    }
}
