package util.sequence;

import app.core.NullChecks;
import app.locale.SequencesFacade;

import java.util.Iterator;

import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

public class Sequences extends SequencesFacade {
    /**
     * Views the iterator as a Sequence, wrapped in ConstrainedOnceSequence unless it already is one.
     * The iterator is shared with the caller.
     */
    public static final Sequence asSequence(Iterator it) {
        NullChecks.checkNotNullParameter(it, "<this>");
        Sequence iteratorSequence = new IteratorSequence(it);
        if (!(iteratorSequence instanceof ConstrainedOnceSequence)) {
            return new ConstrainedOnceSequence(iteratorSequence);
        }
        return iteratorSequence;
    }
}
