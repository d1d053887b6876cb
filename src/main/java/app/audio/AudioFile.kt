package app.audio

import android.net.Uri

/**
 * The audio files read from MediaStore.
 */
class AudioFile {
    /**
     * One MediaStore row: file uri, display name, duration in milliseconds, size, artist and title.
     */
    inner class AudioData(
        val uri: Uri,
        val name: String?,
        val duration: Int,
        val size: Int,
        val artist: String?,
        val title: String?
    )
}
