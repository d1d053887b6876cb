package app.audio

/**
 * A row of the audio list: the file and whether it is the one playing.
 */
class AudioItem(val content: AudioContent.AudioContentEntry, var isPlaying: Boolean)
