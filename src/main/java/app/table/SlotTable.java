/*
 * Asks SlotProvider for 30 slots, one for each effect type code.
 */
package app.table;

import enums.SlotProvider;

/** The codes of the effect types (EffectAdapter's 1 to 30). */
public final class SlotTable {
    public static int[] getSlots() {
        return SlotProvider.getSlots(30);
    }
}
