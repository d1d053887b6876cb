// Stands in for androidx.collection.ArraySet (a compact set for few entries), copied by R8 into collections.
package collections;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

public final class SmallSet<E> extends AbstractSet<E> {
    private final ArrayList<E> elements;

    public SmallSet(int capacity) {
        elements = new ArrayList<>(capacity);
    }

    @Override
    public boolean add(E element) {
        if (elements.contains(element)) {
            return false;
        }
        return elements.add(element);
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
