package app.filter;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import app.frames.FrameItem;
import app.frames.FrameList;
import listeners.FrameSelectionListener;
import utils.DimensionUtils;

/**
 * Handles a tap on one frame row; position, frame and holder are captured when the row is bound.
 */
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
      if (this.position != this.adapter.selected) {
         FrameList frameList = this.adapter.frameList;
         // The listener gets the frame read from the list at click time. The premium flag,
         // however, comes from the frame captured at bind time.
         FrameItem selectedFrame = frameList.getFrame(this.position);
         FrameSelectionListener listener = this.adapter.listener;
         if (listener != null) {
            listener.onFrameSelected(selectedFrame, this.position, this.frame.isPremium());
         }

         int previous = this.adapter.selected;
         this.adapter.selected = this.position;
         this.adapter.notifyItemChanged(previous);
         MaterialCardView card = this.holder.card;
         if (card != null) {
            card.setStrokeWidth(DimensionUtils.dpToPx(this.adapter.context, 3));
         }
      }
   }
}
