package movie;

import java.util.List;

/**
 * Stand-in for PhotoMovie's movie (not served): the photos the slideshow is made of, in order,
 * its transition type and how long each photo shows.
 */
public class MovieData {
    public final List<String> items;
    public final int themeType;
    public final int durationMs;

    public MovieData(List<String> items, int themeType, int durationMs) {
        this.items = items;
        this.themeType = themeType;
        this.durationMs = durationMs;
    }
}
