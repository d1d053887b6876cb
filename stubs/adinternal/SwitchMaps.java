// Stands in for a Kotlin when-mapping class ($EnumSwitchMapping$), copied by R8 into adinternal.
package adinternal;

import status.Status;

public final class SwitchMaps {
    /** Status ordinal to its when-branch number (1-based). */
    public static final int[] status = new int[Status.values().length];

    static {
        for (Status value : Status.values()) {
            status[value.ordinal()] = value.ordinal() + 1;
        }
    }

    private SwitchMaps() {
    }
}
