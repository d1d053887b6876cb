// Stands in for the ad SDK's list of names in preferred order, copied by R8 into common.
package common;

import java.util.ArrayList;
import java.util.List;

public final class PreferredOrder {
    /** Names first in this list sort first; unknown names sort before all of them. */
    public static final List<String> values = new ArrayList<>();

    private PreferredOrder() {
    }
}
