/*
 * Rows call it with their entry, possibly null; a play tap also passes its button and the playing
 * state.
 */
package app.audio

import android.widget.ImageButton

/**
 * What a row of the audio list reports: its play button was tapped, or the row was chosen.
 */
interface PlaybackCallback {
    fun updatePlayback(item: AudioContent.AudioContentEntry?, imageView: ImageButton, isPlaying: Boolean)

    fun selectAudio(item: AudioContent.AudioContentEntry?)
}
