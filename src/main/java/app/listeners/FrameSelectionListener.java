/*
 * Receives a chosen frame, its list position and its premium flag.
 */
package app.listeners;

import app.frames.FrameItem;

public interface FrameSelectionListener {
    void onFrameSelected(FrameItem frame, int position, boolean premium);
}
