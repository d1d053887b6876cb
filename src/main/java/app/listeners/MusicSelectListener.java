/*
 * MusicClickListener calls it with the tapped row's index, track and premium flag.
 */
package app.listeners;

import app.core.MusicTrack;

public interface MusicSelectListener {
    void onMusicSelected(int position, MusicTrack track, boolean premium);
}
