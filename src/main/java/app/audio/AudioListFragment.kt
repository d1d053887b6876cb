/*
 * Reads the device's external audio from MediaStore when the view is created, keeps every file
 * with a non-empty name that is not AC3, and lists them through an AudioItemAdapter with this
 * fragment as the PlaybackCallback. One ExoPlayer is built in onCreate and released in onDestroy.
 * updatePlayback marks which row plays and starts or pauses that player, and a listener clears
 * every mark when playback ends. Tapping a row returns its uri as the activity result and finishes
 * the activity. The callbacks rely on recyclerView, which onCreateView sets.
 */
package app.audio

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltefen.fitpix.slideshow.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

/**
 * A fragment representing a list of Items.
 */
class AudioListFragment : Fragment(), PlaybackCallback {
    /**
     * Cleared whenever the fragment's view is destroyed.
     */
    private val viewCache = mutableMapOf<Int, View>()

    lateinit var recyclerView: RecyclerView

    /**
     * Lives from onCreate to onDestroy, so it outlasts any single view created in between.
     */
    var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The column count argument is read, but the list always uses a linear layout.
        arguments?.let {
            it.getInt("column-count")
        }
        player = SimpleExoPlayer.Builder(requireActivity()).build()

    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(
            R.layout.fragment_audio_item_list, viewGroup, false
        )

        // Set the adapter
        val listView = view.findViewById<View>(R.id.list)
        val audioContent = AudioContent()
        val context = listView.context
        val audioFile = AudioFile()
        // The _data column holds a file path, so the parsed audioUri is a path-style Uri with no
        // scheme.
        val projection = arrayOf("_id", "_display_name", "duration", "_size", "artist", "title", "_data")
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val audioFiles = ArrayList<AudioFile.AudioData>()
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        // A null cursor or an empty result leaves audioFiles empty, and the list then shows no
        // rows.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val nameIndex = cursor.getColumnIndexOrThrow("_display_name")
                val durationIndex = cursor.getColumnIndexOrThrow("duration")
                val sizeIndex = cursor.getColumnIndexOrThrow("_size")
                val artistIndex = cursor.getColumnIndexOrThrow("artist")
                val titleIndex = cursor.getColumnIndexOrThrow("title")
                val audioUri = Uri.parse(cursor.getString(cursor.getColumnIndex("_data")))
                // MediaStore gives duration in milliseconds, which is the unit the adapter
                // formats.
                val duration = cursor.getInt(durationIndex)
                Log.e("audio path", audioUri.toString())
                val name = cursor.getString(nameIndex)
                val artist = cursor.getString(artistIndex)
                val title = cursor.getString(titleIndex)
                audioFiles.add(audioFile.AudioData(audioUri, name, duration, cursor.getInt(sizeIndex), artist, title))
            } while (cursor.moveToNext())
        }
        // Closes only after every row has been read; the safe call covers a null cursor.
        cursor?.close()

        // Only named files are listed, AC3 files are skipped
        audioContent.items.clear()
        for (audio in audioFiles) {
            val name = audio.name
            // The name serves as both id and title, so itemMap keeps only the last entry for a
            // repeated name while items keeps them all.
            if (name != null && name.length > 0 && !name.endsWith(".ac3")) {
                val entry = AudioContent.AudioContentEntry(
                    name, name, audio.artist, "local", audio.uri, audio.duration
                )
                audioContent.items.add(entry)
                audioContent.itemMap.put(entry.id, entry)
            }
        }

        with(listView) {
            // The view with id list in this layout must be a RecyclerView, or the cast throws.
            recyclerView = this as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Every row starts with isPlaying false, so no row is highlighted at first.
            val items = audioContent.items.map { AudioItem(it, false) }

            val audioItemAdapter = AudioItemAdapter(items, this@AudioListFragment)
            // Stable ids come from the adapter's getItemId, which hashes the entry uri.
            audioItemAdapter.setHasStableIds(true)
            recyclerView.adapter = audioItemAdapter
        }

        val closeButton =
            view.findViewById<View>(R.id.closeButtonFragmentMusic)
        closeButton.setOnClickListener(CloseClickListener(this))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released here rather than in onDestroyView, so the player survives view recreation.
        player?.release()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun updatePlayback(
        item: AudioContent.AudioContentEntry?,
        imageView: ImageButton,
        isPlaying: Boolean
    ) {
        // isPlaying is the row's state before the tap. The tapped row shows pause while it plays;
        // every other row, and a paused one, shows play.
        val rowsAdapter = recyclerView.adapter as AudioItemAdapter
        // Example with rows A and B: tapping B while nothing plays passes false, so only B becomes
        // true. Tapping B again passes true, so every row becomes false and playback pauses below.
        for (row in rowsAdapter.items) {
            row.isPlaying = !isPlaying && row.content == item
        }
        // Rebinds all rows, because more than one row's highlight may change at once.
        rowsAdapter.notifyDataSetChanged()
        // True means pause: playback stops but the loaded source is kept.
        if (isPlaying) {
            player?.playWhenReady = false
            return
        }

        // Every start builds a new source for the tapped entry, and setMediaSource replaces
        // whatever the player had loaded.
        player!!.run {
            val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                requireActivity(), Util.getUserAgent(
                    requireContext(),
                    "com.caltefen.fitpix.slideshow"
                )
            )

            // Plays the entry uri as a progressive stream, with the default extractors detecting
            // the container.
            val audioSource = ProgressiveMediaSource.Factory(
                dataSourceFactory, DefaultExtractorsFactory()
            ).createMediaSource(MediaItem.fromUri(item!!.uri))
            setMediaSource(audioSource)
            prepare()
        }

        // When playback reaches STATE_ENDED, every row is marked not playing and the list is
        // rebound, so the pause icon goes back to play.
        player?.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int
            ) {
                if (playbackState == Player.STATE_ENDED) {
                    val adapter =
                        recyclerView.adapter as AudioItemAdapter
                    val rowIterator = adapter.items.iterator()
                    while (rowIterator.hasNext()) {
                        val row = rowIterator.next()
                        row.isPlaying = false
                    }

                    adapter.notifyDataSetChanged()
                }
            }
        })

        // Playback begins as soon as the prepared source is ready.
        player!!.playWhenReady = true
    }

    /**
     * The result intent carries only the entry uri, as its data, before the hosting activity
     * closes.
     */
    override fun selectAudio(item: AudioContent.AudioContentEntry?) {
        val intent = Intent()
        intent.data = item!!.uri
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    companion object {
        const val DEFAULT_COLUMN_COUNT = 0
    }
}
