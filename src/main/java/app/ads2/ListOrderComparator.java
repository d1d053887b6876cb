/*
 * Orders strings by their position in the shared preferred-order list.
 */
package app.ads2;

import java.util.Comparator;
import java.util.List;

public final class ListOrderComparator implements Comparator {
    public static final Comparator INSTANCE = new ListOrderComparator();

    @Override
    public final int compare(Object first, Object second) {
        String firstName = (String) first;
        String secondName = (String) second;
        List<String> order = common.PreferredOrder.values;
        // A name missing from the list has index -1, so it sorts before every listed name; for
        // example, a missing name against one at index 2 gives -1 - 2 = -3.
        return order.indexOf(firstName) - order.indexOf(secondName);
    }
}
