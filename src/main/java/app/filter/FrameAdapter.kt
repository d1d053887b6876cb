/*
 * Binds frames from a FrameList into card rows, showing each frame's icon, a premium marker when
 * the frame is enabled, and a stroke on the row at selectedPosition. The row count comes from the
 * itemCount field rather than from frames, so callers set frames and itemCount together before the
 * list lays out. Each bind attaches a new FrameClickListener that holds the position, this
 * adapter, the frame and the holder.
 */
package app.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.frames.FrameList
import app.frames.FrameItem
import app.listeners.FrameSelectionListener
import com.caltefen.fitpix.slideshow.R
import com.google.android.material.card.MaterialCardView
import utils.DimensionUtils

class FrameAdapter(
    val callback: FrameSelectionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onCreateViewHolder and read when binding to size the stroke; a holder is bound only
     * after it is created, so the value is set by then.
     */
    lateinit var context: Context
    var selectedPosition = 0
    var frames: FrameList? = null
    @JvmField
    var itemCount: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder: FrameAdapter.ItemViewHolder = holder as FrameAdapter.ItemViewHolder
        // frames must be non-null here, and the entry at position must be a FrameItem or the cast
        // throws.
        val frame = frames!!.getFrame(position) as FrameItem
        itemHolder.icon?.let { it.setImageDrawable(frame.getIcon()) }
        if (frame.isEnabled) {
            itemHolder.premiumIcon?.visibility = View.VISIBLE
        } else {
            itemHolder.premiumIcon?.visibility = View.INVISIBLE
        }
        // A new listener on each bind keeps the captured position and frame current when a
        // recycled holder is reused.
        itemHolder.container?.let { it.setOnClickListener(  FrameClickListener(position, this, frame, itemHolder)) }
        // Only the selected frame gets a border of 3 passed through DimensionUtils.dpToPx. Others are
        // reset to 0 so recycled holders lose it.
        if (selectedPosition == position) {
            itemHolder.iconContainer?.let { it.strokeWidth = DimensionUtils.dpToPx(context, 3) }
        } else {
            itemHolder.iconContainer?.let { it.strokeWidth = 0 }
        }
    }

    override fun getItemCount(): Int = itemCount

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
         val iconContainer: MaterialCardView? = view.findViewById(R.id.icon_container)

        val icon: ImageView? = view.findViewById(R.id.icon)
        val premiumIcon: ImageView? = view.findViewById(R.id.premiumIcon)
        val container: ConstraintLayout? = view.findViewById(R.id.container)

    }

}
