/*
 * RecyclerView adapter that shows bitmaps with captions, one feature_item row per bitmap. Rows are
 * inflated from the layout and bound by loading the bitmap through Glide into the image view and
 * setting the caption. Their Glide requests are cleared when rows are recycled. bitmaps and
 * captions match by position and both start empty.
 */
package ui.slideshow;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.slideshow.R;

import java.util.Collections;
import java.util.List;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder> {
	public final RequestManager glide;

	/**
	 * The row count comes from bitmaps alone, so captions needs at least as many entries, or
	 * binding throws.
	 */
	public List<Bitmap> bitmaps;
	public String[] captions;

	public static final class FeatureViewHolder extends RecyclerView.ViewHolder {
		public final ImageView image;
		public final TextView caption;

		public FeatureViewHolder(View itemView) {
			super(itemView);
			image = itemView.findViewById(R.id.imageView);
			caption = itemView.findViewById(R.id.title);
		}
	}

	public FeatureAdapter(Context context, RequestManager glide) {
		this.glide = glide;
		this.bitmaps = Collections.emptyList();
		this.captions = new String[]{};
	}


	@Override
	public void onBindViewHolder(FeatureViewHolder holder, int position) {
		Bitmap bitmap = this.bitmaps.get(position);
		String caption = this.captions[position];

		try {
			// Each image is requested at 250 by 250 pixels with all disk caching enabled.
			glide.asBitmap().load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).apply(new RequestOptions().override(250, 250)).into(holder.image);
		} catch (Exception e) {
			// image loading failures are ignored
		}
		holder.caption.setText(caption);
	}

	@Override
	public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.feature_item, parent, false);
		return new FeatureViewHolder(view);
	}

	@Override
	public void onViewRecycled(FeatureAdapter.FeatureViewHolder holder) {
		// Clearing cancels the holder's pending load, so a reused row doesn't receive an old
		// image.
		glide.clear(holder.image);
	}

	@Override
	public int getItemCount() {
		return bitmaps.size();
	}
}
