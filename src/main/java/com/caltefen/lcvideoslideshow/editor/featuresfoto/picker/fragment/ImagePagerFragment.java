/*
 * Shows images from a list of file paths in a swipeable pager, opened at a given index. onCreate
 * takes the paths and start index from the fragment arguments and builds the adapter once.
 * onCreateView attaches that adapter to the pager, and onDestroy empties the list and detaches the
 * adapter.
 */
package com.caltefen.lcvideoslideshow.editor.featuresfoto.picker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.caltefen.fitpix.slideshow.R;

import java.util.ArrayList;
import java.util.Arrays;

import adapters.PhotoPagerAdapter;

public class ImagePagerFragment extends Fragment {

    public ViewPager viewPager;
    public ArrayList<String> paths;
    public PhotoPagerAdapter adapter;
    public int currentItem = 0;

    public ImagePagerFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        paths = new ArrayList<>();
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing PATHS array leaves the list empty. A missing ARG_CURRENT_ITEM reads as 0,
            // the first page.
            String[] array = bundle.getStringArray("PATHS");
            paths.clear();
            if (array != null) {
                paths = new ArrayList<>(Arrays.asList(array));
            }
            currentItem = bundle.getInt("ARG_CURRENT_ITEM");
        }

        // Built in onCreate, so a recreated view reuses the same adapter. Glide.with(this) ties
        // image loading to this fragment's lifecycle.
        adapter = new PhotoPagerAdapter(Glide.with(this), paths);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        paths.clear();
        paths = null;

            // viewPager is still null if no view was ever created.
            if (viewPager != null) {
                viewPager.setAdapter(null);
            }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.__picker_picker_fragment_image_pager, container, false);

            viewPager = view.findViewById(R.id.vp_photos);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(currentItem);
            // Keeps up to 5 pages on each side of the current one alive.
            viewPager.setOffscreenPageLimit(5);

        return view;
    }
}
