// Stands in for Guava's RegularImmutableList (com.google.common.collect), copied by R8 under its obfuscated name.
package fa;

public final class v_2<E> extends n<E> {
    public static final v_2<Object> s = new v_2<>(new Object[0], 0);
    private final Object[] array;
    private final int size;

    public v_2(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " size " + size);
        }
        return (E) array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
