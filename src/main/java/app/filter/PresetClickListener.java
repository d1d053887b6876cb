package app.filter;

import android.view.View;

import com.caltefen.lcvideoslideshow.activities.MovieActivity;
import com.google.android.material.card.MaterialCardView;

import listeners.MusicSelectListener;
import utils.DimensionUtils;

/**
 * Handles a tap on one music row; position and holder are captured when the row is bound.
 */
public final class PresetClickListener implements View.OnClickListener {

   public final MusicAdapter adapter;
   public final int position;
   public final MusicAdapter.MusicViewHolder holder;

   public PresetClickListener(MusicAdapter adapter, int position, MusicAdapter.MusicViewHolder holder) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      MusicSelectListener listener = this.adapter.listener;
      if (listener != null) {
         // Premium status comes from the list position, not from the item.
         listener.onMusicSelected(this.adapter.items.get(this.position), this.position, MovieActivity.COMPANION.isPremium(this.position));
      }

      // remember the old selection before moving the highlight
      int previous = this.adapter.previousSelected = this.adapter.selected;
      this.adapter.selected = this.position;
      // Rebinding the old row clears its highlight, and the tapped row's stroke is set directly.
      this.adapter.notifyItemChanged(previous);
      MaterialCardView card = this.holder.card;
      if (card != null) {
         card.setStrokeWidth(DimensionUtils.dpToPx(this.adapter.context, 3));
      }
   }
}
