/*
 * Handles a tap on one effect row: it reports the item, its position and its premium flag to the
 * adapter's listener, then moves the adapter's selection highlight.
 */
package app.filter;

import android.view.View;

import com.caltefen.lcvideoslideshow.activities.MovieActivity;
import com.google.android.material.card.MaterialCardView;

import app.listeners.EffectSelectionListener;
import utils.DimensionUtils;

public final class EffectClickListener implements View.OnClickListener {

   public final EffectAdapter adapter;
   public final int position;
   public final EffectAdapter.EffectHolder holder;

   public EffectClickListener(EffectAdapter adapter, int position, EffectAdapter.EffectHolder holder) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      EffectSelectionListener listener = this.adapter.listener;
      if (listener != null) {
         listener.onEffectSelected(this.adapter.items.get(this.position), this.position, MovieActivity.COMPANION.isPremium(this.position));
      }

      // rebind the previously selected item so its highlight is cleared
      int previous = this.adapter.selected;
      // Assigned before notifying so the rebound row no longer matches selected; e.g. selected 0,
      // tap row 4: row 0 rebinds with width 0 while this card is widened directly. Tapping the
      // selected row rebinds it and it stays highlighted.
      this.adapter.selected = this.position;
      this.adapter.notifyItemChanged(previous);
      MaterialCardView card = this.holder.card;
      if (card != null) {
         card.setStrokeWidth(DimensionUtils.dpToPx(this.adapter.context, 3));
      }
   }
}
