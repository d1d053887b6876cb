/*
 * Keeps audio entries twice: items in list order and itemMap by id. Nothing here links them, so
 * whoever adds an entry must add it to both.
 */
package app.audio

import android.net.Uri

/**
 * The audio files the list shows, in order and by id.
 */
class AudioContent {
    val items: MutableList<AudioContentEntry> = ArrayList()
    val itemMap: MutableMap<String, AudioContentEntry> = HashMap()

    /**
     * One audio file: id, title, artist, where it comes from, its uri and its length in milliseconds.
     */
    class AudioContentEntry(
        val id: String,
        val title: String,
        val artist: String?,
        val source: String,
        val uri: Uri,
        val length: Int
    )
}
