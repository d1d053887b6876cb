// Stands in for Guava's ImmutableCollection (com.google.common.collect), copied by R8 under its obfuscated name.
package fa;

import java.util.Arrays;

public abstract class m_2 {
    /** ImmutableCollection.ArrayBasedBuilder: a holds the elements, b their count, c marks them shared. */
    public abstract static class a_2 {
        public Object[] a;
        public int b;
        public boolean c;

        public a_2(int initialCapacity) {
            a = new Object[initialCapacity];
        }

        public final void add(Object element) {
            if (element == null) {
                throw new NullPointerException("at index " + b);
            }
            if (b == a.length || c) {
                a = Arrays.copyOf(a, Math.max(a.length * 2, b + 1));
                c = false;
            }
            a[b++] = element;
        }
    }
}
