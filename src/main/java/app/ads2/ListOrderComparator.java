package app.ads2;

import java.util.Comparator;
import java.util.List;

public final class ListOrderComparator implements Comparator {
    public static final Comparator INSTANCE = new ListOrderComparator();

    @Override
    public final int compare(Object context, Object messageFilter) {
        String ctx = (String) context;
        String msg = (String) messageFilter;
        List<String> order = common.PreferredOrder.values;
        return order.indexOf(ctx) - order.indexOf(msg);
    }
}
