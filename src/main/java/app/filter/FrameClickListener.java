/*
 * Handles a tap on a FrameAdapter row, reaching the adapter only through its getters and setters,
 * and acts only when the tapped position differs from the current selection.
 */
package app.filter;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import app.frames.FrameItem;
import app.frames.FrameList;
import app.listeners.FrameSelectionListener;
import utils.DimensionUtils;

public final class FrameClickListener implements View.OnClickListener {

   public final int position;
   public final FrameAdapter adapter;
   public final FrameItem frame;
   public final FrameAdapter.ItemViewHolder holder;

   public FrameClickListener(int position, FrameAdapter adapter, FrameItem frame, FrameAdapter.ItemViewHolder holder) {
      this.position = position;
      this.adapter = adapter;
      this.frame = frame;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      // a tap on the already selected frame does nothing
      if (this.position != this.adapter.getSelectedPosition()) {
         FrameList frameList = this.adapter.getFrames();
         // The reported frame is looked up from the adapter's current list at this position, while
         // the flag passed below comes from the frame captured when this listener was built.
         FrameItem selectedFrame = frameList.getFrame(this.position);
         FrameSelectionListener listener = this.adapter.getCallback();
         if (listener != null) {
            listener.onFrameSelected(selectedFrame, this.position, this.frame.isEnabled());
         }

         int previous = this.adapter.getSelectedPosition();
         // Set before notifyItemChanged so the previous row rebinds as unselected; this row's card
         // is restyled directly instead of being rebound.
         this.adapter.setSelectedPosition(this.position);
         this.adapter.notifyItemChanged(previous);
         MaterialCardView card = this.holder.getIconContainer();
         if (card != null) {
            card.setStrokeWidth(DimensionUtils.dpToPx(this.adapter.getContext(), 3));
         }
      }
   }
}
