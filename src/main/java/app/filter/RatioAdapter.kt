/*
 * Shows a fixed row of five aspect-ratio choices, each with an icon, a title and a premium marker,
 * and highlights the selected one in border_color and the others in black. The constructor builds
 * the list, picks the starting selection and decides whether items are stretched to a fifth of the
 * screen width. The listener passed in is cast to AppCompatActivity both here and when binding, so
 * it must be an activity. Clicks go to RatioClickListener, which reports the choice and moves
 * selectedPosition.
 */
package app.filter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.listeners.RatioSelectionListener
import app.model.RatioItem
import com.caltefen.fitpix.slideshow.R
import com.caltefen.lcvideoslideshow.activities.MovieActivity
import java.util.ArrayList

class RatioAdapter(
    val activity: RatioSelectionListener?,
    currentRatio: RatioItem?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedPosition = 0
    var ratios: ArrayList<RatioItem> = ArrayList()
    /**
     * Full display width in pixels from the system resources, not the width of the RecyclerView
     * itself.
     */
    var screenWidth:Int = Resources.getSystem().displayMetrics.widthPixels
    var fixedWidth: Boolean

    init {
        // Matching below compares the integer ratio field; a null currentRatio or no match leaves
        // selectedPosition at 0.
        ratios.add(RatioItem(R.drawable.ic_crop_11, "1:1", 11))
        ratios.add(RatioItem(R.drawable.ic_crop_43, "4:3", 43))
        ratios.add(RatioItem(R.drawable.ic_crop_34, "3:4", 34))
        ratios.add(RatioItem(R.drawable.ic_crop_169, "16:9", 169))
        ratios.add(RatioItem(R.drawable.ic_crop_916, "9:16", 916))
        // The current ratio's row starts selected.
        ratios.forEachIndexed { i, ratio -> if (ratio.ratio == currentRatio?.ratio) selectedPosition = i }

        // Stretch items to fill the screen when all five fit
        val rowWidth= (activity as AppCompatActivity).resources.getDimension(R.dimen.bottom_menu_item_width)*5
        // Example: if bottom_menu_item_width resolves to 150px, rowWidth is 750, so on a 1080px
        // screen fixedWidth is true, while a row exactly as wide as the screen gives false.
        fixedWidth = rowWidth < screenWidth

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ratio_item_view, parent, false)
        if(fixedWidth){
            val layoutParams = view.layoutParams
            // Integer division drops the remainder, so a 1080px screen gives 216px per item and a
            // 1082px screen leaves 2px unused.
            layoutParams.width = screenWidth / 5
            view.layoutParams = layoutParams
        }
        return RatioViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh= holder as RatioViewHolder
        vh.icon?.setImageResource(ratios[position].iconRes)
        vh.title?.text = ratios[position].title
        if (MovieActivity.isPremiumPosition(position)) {
            vh.premiumIcon?.visibility = View.VISIBLE
        } else {
            vh.premiumIcon?.visibility = View.INVISIBLE
        }
        vh.container?.setOnClickListener(
            RatioClickListener(
                this,
                position,
                vh
            )
        )

        var color: Int
        // Both branches set the tint and the text color so a recycled holder does not keep the
        // highlight of the row it showed before.
        if (selectedPosition == position) {
            val ac = activity as AppCompatActivity
            color =  ContextCompat.getColor(ac, R.color.border_color)
            DrawableCompat.setTint(vh.icon!!.drawable, color)
            vh.title?.setTextColor(color)
        } else {
            val ac = activity as AppCompatActivity
            color =  ContextCompat.getColor(ac, R.color.black)
            DrawableCompat.setTint(vh.icon!!.drawable, ContextCompat.getColor(ac, R.color.black))
            vh.title?.setTextColor(color)
        }
    }

    override fun getItemCount(): Int = ratios.size

    inner class RatioViewHolder(view: View) :  RecyclerView.ViewHolder(view) {
        val icon: ImageView? = view.findViewById(R.id.icon)
        val title: TextView? = view.findViewById(R.id.title)
        val premiumIcon: ImageView? = view.findViewById(R.id.premiumIcon)
        val container: ConstraintLayout? = view.findViewById(R.id.container)

    }
}
