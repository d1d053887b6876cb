/*
 * A tap first reports the track at position to the adapter's listener. It then moves the adapter's
 * selection to position and restyles the old and new rows. position is final, so it stays the
 * index the row had when the listener was made.
 */
package app.filter;

import android.view.View;

import com.caltefen.lcvideoslideshow.activities.MovieActivity;
import com.google.android.material.card.MaterialCardView;

import app.listeners.MusicSelectListener;
import utils.DimensionUtils;

/**
 * Handles a tap on one music row; position and holder are captured when the row is bound.
 */
public final class MusicClickListener implements View.OnClickListener {

   public final MusicAdapter adapter;
   public final int position;
   public final MusicAdapter.ViewHolder holder;

   public MusicClickListener(MusicAdapter adapter, int position, MusicAdapter.ViewHolder holder) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      // With no listener, the tap still moves the highlight.
      MusicSelectListener listener = this.adapter.listener;
      if (listener != null) {
         // Premium status comes from the list position, not from the item.
         listener.onMusicSelected(this.position, this.adapter.tracks.get(this.position), MovieActivity.COMPANION.isPremium(this.position));
      }

      // remember the old selection before moving the highlight
      int previous = this.adapter.lastPosition = this.adapter.selectedPosition;
      // Example: moving from row 2 to row 5 sets lastPosition 2 and selectedPosition 5, then
      // rebinds row 2.
      this.adapter.selectedPosition = this.position;
      // Rebinding the old row clears its highlight, and the tapped row's stroke is set directly.
      this.adapter.notifyItemChanged(previous);
      MaterialCardView card = this.holder.cardView;
      // Without a card view, only the old row's rebind happens.
      if (card != null) {
         card.setStrokeWidth(DimensionUtils.dpToPx(this.adapter.context, 3));
      }
   }
}
