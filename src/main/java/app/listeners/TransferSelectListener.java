/*
 * Receives a chosen transition, its list position and its premium flag.
 */
package app.listeners;

import app.core.TransferItem;

public interface TransferSelectListener {
    void onTransferSelected(TransferItem item, int position, boolean premium);
}
