/*
 * Drains a sequence into an ArrayList, then optimizeReadOnlyList returns the empty list for no
 * elements, a singleton list for one, or the list itself otherwise.
 */
package util.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class SequenceLists extends Sequences {
    public static final List toList(Sequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            arrayList.add(next);
        }
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }
}
