// Stands in for kotlin.sequences.Sequence, copied by R8 into util.sequence.
package util.sequence;

import java.util.Iterator;

public interface Sequence<T> {
    Iterator<T> iterator();
}
