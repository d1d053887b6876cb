/*
 * Lets a Kotlin Sequence be used in a Java for-each loop, with each iterator() call delegating to
 * the sequence.
 */
package util.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableWrapper implements Iterable<Object> {
    public final Sequence sequence;

    public IterableWrapper(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override // java.lang.Iterable
    public Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
