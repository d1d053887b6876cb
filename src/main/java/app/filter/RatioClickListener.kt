/*
 * Handles a tap on a ratio row: it first reports the ratio, its position and its premium flag to
 * the adapter's listener, then moves the selection.
 */
package app.filter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.caltefen.fitpix.slideshow.R
import com.caltefen.lcvideoslideshow.activities.MovieActivity

class RatioClickListener(
    private val adapter: RatioAdapter,
    private val position: Int,
    private val holder: RatioAdapter.RatioViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.activity?.onRatioSelected(
            adapter.ratios[position],
            position,
            MovieActivity.isPremiumPosition(position)
        )
        val previous = adapter.selectedPosition
        adapter.selectedPosition = position
        // Rebinding the old row repaints it black, while the tapped row is tinted directly below
        // instead of being rebound.
        adapter.notifyItemChanged(previous)
        val ac = adapter.activity as AppCompatActivity
        val color = ContextCompat.getColor(ac, R.color.border_color)
        DrawableCompat.setTint(holder.icon!!.drawable, color)
        holder.title?.setTextColor(color)
    }
}
