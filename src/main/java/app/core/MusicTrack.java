/*
 * Immutable: all four fields are final and set once. Closing the music panel compares tracks by
 * uri alone and hands that uri to setMusicUri.
 */
package app.core;

import android.net.Uri;

/** A track of the music panel: its icon, title, the bundled resource uri and its copied file. */
public final class MusicTrack {
    public final int icon;
    public final String title;
    public final Uri uri;
    public final String path;

    public MusicTrack(int icon, String title, Uri uri, String path) {
        this.icon = icon;
        this.title = title;
        this.uri = uri;
        this.path = path;
    }
}
