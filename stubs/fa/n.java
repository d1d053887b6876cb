// Stands in for Guava's ImmutableList (com.google.common.collect), copied by R8 under its obfuscated name.
package fa;

import java.util.AbstractList;
import java.util.Collection;

public abstract class n<E> extends AbstractList<E> {
    /** ImmutableList.Builder. */
    public static final class a_2 extends m_2.a_2 {
        public a_2() {
            super(4);
        }

        public n<Object> build() {
            c = true;
            return b == 0 ? v_2.s : new v_2<>(a, b);
        }
    }

    /** copyOf. */
    public static <E> n<E> x(Collection<? extends E> elements) {
        Object[] array = elements.toArray();
        for (Object element : array) {
            if (element == null) {
                throw new NullPointerException();
            }
        }
        @SuppressWarnings("unchecked")
        n<E> list = array.length == 0 ? (n<E>) v_2.s : new v_2<>(array, array.length);
        return list;
    }
}
