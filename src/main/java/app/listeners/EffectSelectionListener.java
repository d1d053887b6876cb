/*
 * Receives a chosen effect, its list position and its premium flag.
 */
package app.listeners;

import app.core.EffectItem;

public interface EffectSelectionListener {
    void onEffectSelected(EffectItem item, int position, boolean premium);
}
