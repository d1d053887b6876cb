/*
 * Backs a pager with one ImageView per entry of paths. getCount is the list size. instantiateItem
 * builds a fit-centred ImageView, has Glide load the entry at that position into it and adds it to
 * the container. destroyItem clears that Glide request before removing the view. The ImageView
 * doubles as the page key, so isViewFromObject compares by identity.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;

import java.util.List;

/** One full-screen page a photo, loaded from its path or content URI. */
public class PhotoPagerAdapter extends PagerAdapter {
    private final RequestManager glide;
    private final List<String> paths;

    public PhotoPagerAdapter(RequestManager glide, List<String> paths) {
        this.glide = glide;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        glide.load(paths.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        glide.clear((View) object);
        container.removeView((View) object);
    }
}
