package ui.slideshow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltefen.fitpix.slideshow.R;

public class PagerImageAdapter extends r1.a_2 {
	public int[] resIds;
	public LayoutInflater inflater;

	public PagerImageAdapter(Context context, int[] resIds) {
		this.resIds = resIds;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int c() {
		return this.resIds.length;
	}

	@Override
	public boolean f(View view, Object object) {
		// The cast throws unless the pager_item root is a LinearLayout.
		return view == ((LinearLayout) object);
	}

	@Override
	public Object e(ViewGroup container, int position) {
		// attachToRoot is false because the view is added below; with true, inflate would return
		// the container instead.
		View itemView = this.inflater.inflate(R.layout.pager_item, container, false);
		((ImageView) itemView.findViewById(R.id.imageViewMain)).setImageResource(this.resIds[position]);

		container.addView(itemView);
		return itemView;
	}

	@Override
	public void a(ViewGroup container, int position, Object object) {
		container.removeView((LinearLayout) object);
	}
}
