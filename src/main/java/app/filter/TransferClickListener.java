/*
 * Handles a tap on one transfer row. It reports the item to the adapter's listener, makes that row
 * the selection, rebinds the old row so its stroke clears, and gives the tapped card its 3dp
 * stroke directly.
 */
package app.filter;

import android.view.View;

import com.caltefen.lcvideoslideshow.activities.MovieActivity;

import utils.DimensionUtils;

/**
 * Handles a click on a transfer item.
 */
public final class TransferClickListener implements View.OnClickListener {

    public final int position;
    public final TransferAdapter adapter;
    public final TransferAdapter.TransferViewHolder holder;

    public TransferClickListener(TransferAdapter adapter, int position, TransferAdapter.TransferViewHolder holder) {
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onTransferSelected(adapter.items.get(position), position, MovieActivity.Companion.isPremium(position));
        int previousCheckedPosition = adapter.selectedPosition;
        adapter.selectedPosition = position;
        // Only the old row is rebound; this card is stroked below without a rebind.
        adapter.notifyItemChanged(previousCheckedPosition);
        if (holder.cardView != null) {
            holder.cardView.setStrokeWidth(DimensionUtils.dpToPx(adapter.context, 3));
        }
    }
}
