// Stands in for Guava's ImmutableCollection (com.google.common.collect) in package fa.
// The timeline copy reads the builder's fields, which Guava keeps package-private.
package fa;

import java.util.Arrays;

public abstract class ImmutableCollection {
    public abstract static class ArrayBasedBuilder {
        public Object[] contents;
        public int size;
        public boolean forceCopy;

        public ArrayBasedBuilder(int initialCapacity) {
            contents = new Object[initialCapacity];
        }

        public final void add(Object element) {
            if (element == null) {
                throw new NullPointerException("at index " + size);
            }
            if (size == contents.length || forceCopy) {
                // Doubles the length even for a forceCopy copy. Guava grows by half plus one.
                contents = Arrays.copyOf(contents, Math.max(contents.length * 2, size + 1));
                forceCopy = false;
            }
            contents[size++] = element;
        }
    }
}
