/*
 * Binds a list of AudioItem rows to a RecyclerView, showing each row's title, artist and length,
 * with a highlighted background and a pause icon while that item is marked playing. Row taps and
 * play-button taps go to the PlaybackCallback given at construction. The adapter never changes
 * isPlaying itself, so the callback's owner must update the items and notify the adapter for rows
 * to redraw. Item ids come from each entry's uri hash and are used when stable ids are enabled.
 */
package app.audio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.caltefen.fitpix.slideshow.R
import com.caltefen.lcvideoslideshow.PhotoApp
import java.util.Locale

/**
 * [RecyclerView.Adapter] that can display a AudioContent.
 *
 */
class AudioItemAdapter(
    val items: List<AudioItem>,
    val callback: PlaybackCallback
) : RecyclerView.Adapter<AudioItemAdapter.AudioViewHolder>() {

    private val tag = AudioItemAdapter::class.java.simpleName
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): AudioViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context)
                .inflate(
                    R.layout.fragment_audio_item,
                    viewGroup,
                    false
                )
        return AudioViewHolder(
            view
        )

    }

    override fun onBindViewHolder(viewHolder: AudioViewHolder, position: Int) {

        with(viewHolder) {
            item = items[position]
            titleView.text = items[position].content.title
            artistView.text = items[position].content.artist
            // Length is in milliseconds, turned into whole seconds and then split into minutes and
            // seconds: 185000 gives 185 s and "03:05". Minutes are not capped, so 3725000 gives
            // "62:05".
            lengthView.text = String.format(
                Locale.getDefault(),
                "%02d:%02d",
                (items[position].content.length / 1000) / 60,
                (items[position].content.length / 1000) % 60
            )
            // Passes the item stored on the holder at bind time, which is null only if the holder
            // was never bound.
            itemView.setOnClickListener {
                callback.selectAudio(item?.content)
            }
            playButton.setOnClickListener {
                // Passes the row's playing state from before the tap, so the callback can decide
                // whether to pause or start.
                callback.updatePlayback(
                    items[position].content,
                    playButton,
                    items[position].isPlaying
                )
            }
            // Item was assigned a few lines above, so the non-null assertion holds here.
            item!!.let {
                if (it.isPlaying) {
                    // Both branches set the background and the icon, because a recycled holder
                    // keeps the look of the row it showed before.
                    view.setBackgroundColor(PhotoApp.instance.getColor(R.color.item_highlight_color))

                    playButton.setImageDrawable(
                        AppCompatResources.getDrawable(
                            PhotoApp.instance,
                            R.drawable.ic_baseline_pause_24
                        )
                    )
                } else {
                    view.setBackgroundColor(PhotoApp.instance.getColor(R.color.transparent))
                    playButton.setImageDrawable(
                        AppCompatResources.getDrawable(
                            PhotoApp.instance,
                            R.drawable.ic_baseline_play_arrow_24
                        )
                    )
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Two entries with equal uris would get the same id.
     */
    override fun getItemId(position: Int): Long {
        return items[position].content.uri.hashCode().toLong()
    }

    /**
     * Views are looked up once in init, so binding does not repeat findViewById for each row.
     */
    inner class AudioViewHolder internal constructor(val view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView
        val artistView: TextView
        val playButton: ImageButton
        val lengthView: TextView
        /**
         * Set by onBindViewHolder each time the holder is reused for a new position.
         */
        var item: AudioItem? = null
        override fun toString(): String {
            // Adds the artist text to the default string, which helps tell holders apart in logs.
            return super.toString() + " '" + artistView.text + "'"
        }

        init {
            titleView = view.findViewById(R.id.titleText)
            artistView = view.findViewById(R.id.artistText)
            playButton = view.findViewById(R.id.imagePlayButton)
            lengthView = view.findViewById(R.id.audio_length_tv)
        }
    }
}
