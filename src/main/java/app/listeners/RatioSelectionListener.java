/*
 * Receives a chosen ratio, its list position and its premium flag.
 */
package app.listeners;

import app.model.RatioItem;

public interface RatioSelectionListener {
    void onRatioSelected(RatioItem item, int position, boolean premium);
}
