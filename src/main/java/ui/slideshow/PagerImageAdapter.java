/*
 * ViewPager adapter with one page per drawable resource id. Each page inflates pager_item, shows
 * its image in imageViewMain, and is itself the key object the pager gets back.
 */
package ui.slideshow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.caltefen.fitpix.slideshow.R;

public class PagerImageAdapter extends PagerAdapter {
	public int[] resIds;
	public LayoutInflater inflater;

	public PagerImageAdapter(Context context, int[] resIds) {
		this.resIds = resIds;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return this.resIds.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Keys are the page views, so identity decides; the cast requires the root of pager_item
		// to be a LinearLayout, and destroyItem needs the same.
		return view == ((LinearLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View itemView = this.inflater.inflate(R.layout.pager_item, container, false);
		((ImageView) itemView.findViewById(R.id.imageViewMain)).setImageResource(this.resIds[position]);

		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((LinearLayout) object);
	}
}
