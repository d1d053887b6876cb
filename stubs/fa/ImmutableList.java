// Stands in for Guava's ImmutableList (com.google.common.collect) in package fa.
package fa;

import java.util.AbstractList;
import java.util.Collection;

public abstract class ImmutableList<E> extends AbstractList<E> {
    public static final class Builder extends ImmutableCollection.ArrayBasedBuilder {
        public Builder() {
            super(4);
        }

        public ImmutableList<Object> build() {
            forceCopy = true;
            return size == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList<>(contents, size);
        }
    }

    public static <E> ImmutableList<E> copyOf(Collection<? extends E> elements) {
        // Always copies, even an ImmutableList that Guava would return unchanged.
        Object[] array = elements.toArray();
        for (Object element : array) {
            if (element == null) {
                throw new NullPointerException();
            }
        }
        @SuppressWarnings("unchecked")
        ImmutableList<E> list = array.length == 0 ? (ImmutableList<E>) RegularImmutableList.EMPTY : new RegularImmutableList<>(array, array.length);
        return list;
    }
}
