/*
 * Receives a chosen colour filter, its position and its premium flag.
 */
package app.listeners;

import app.core.LutItem;

public interface LutSelectionListener {
    void onLutSelected(LutItem item, int position, boolean premium);
}
