/*
 * Returns the same iterator on every call, so the sequence can be walked once. A second pass finds
 * it exhausted.
 */
package util.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence<Object> {
    public final Iterator source;

    public IteratorSequence(Iterator it) {
        this.source = it;
    }

    @Override // kotlin.sequences.Sequence
    public Iterator<Object> iterator() {
        return this.source;
    }
}
