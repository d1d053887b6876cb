/*
 * Handles a tap on one LUT row: it reports the item, its position and its premium flag to the
 * adapter's listener, then moves the adapter's highlight to this row.
 */
package app.filter;

import android.view.View;

import com.caltefen.lcvideoslideshow.activities.MovieActivity;
import com.google.android.material.card.MaterialCardView;

import app.listeners.LutSelectionListener;
import utils.DimensionUtils;

public final class LutClickListener implements View.OnClickListener {

   public final LutAdapter adapter;
   public final int position;
   public final LutAdapter.LutHolder holder;

   public LutClickListener(LutAdapter adapter, int position, LutAdapter.LutHolder holder) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      LutSelectionListener listener = this.adapter.listener;
      if (listener != null) {
         listener.onLutSelected(this.adapter.items.get(this.position), this.position, MovieActivity.COMPANION.isPremium(this.position));
      }

      // rebind the previously selected item so its highlight is cleared
      int previous = this.adapter.selected;
      // Set before notifying so the old row rebinds unhighlighted; e.g. selected 3, tap row 8: row
      // 3 rebinds with width 0 and this card is widened directly. A tap on the selected row
      // rebinds that same row, which stays highlighted.
      this.adapter.selected = this.position;
      this.adapter.notifyItemChanged(previous);
      MaterialCardView card = this.holder.card;
      if (card != null) {
         card.setStrokeWidth(DimensionUtils.dpToPx(this.adapter.context, 3));
      }
   }
}
