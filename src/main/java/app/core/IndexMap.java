/*
 * Static lookup table, sized from SlotTable.getSlots(), that turns slot ordinals into case
 * numbers.
 */
package app.core;

import app.table.SlotTable;

public final class IndexMap
{
    // Maps slot ordinals to sequential case numbers.
    public static final int[] indices = new int[SlotTable.getSlots().length];

    /**
     * Ordinals 2 to 29 map to one less than themselves (ordinal 10 gives 9), and ordinal 1 gets
     * 29. Index 0 and any index past 29 stay 0. If there are fewer than 30 slots, this block
     * throws during class initialization.
     */
    static
    {
        indices[2] = 1;
        indices[3] = 2;
        indices[4] = 3;
        indices[5] = 4;
        indices[6] = 5;
        indices[7] = 6;
        indices[8] = 7;
        indices[9] = 8;
        indices[10] = 9;
        indices[11] = 10;
        indices[12] = 11;
        indices[13] = 12;
        indices[14] = 13;
        indices[15] = 14;
        indices[16] = 15;
        indices[17] = 16;
        indices[18] = 17;
        indices[19] = 18;
        indices[20] = 19;
        indices[21] = 20;
        indices[22] = 21;
        indices[23] = 22;
        indices[24] = 23;
        indices[25] = 24;
        indices[26] = 25;
        indices[27] = 26;
        indices[28] = 27;
        indices[29] = 28;
        indices[1] = 29;
    }
}
