package util.sequence;

import app.core.NullChecks;
import app.locale.AppLocalesHelper;

import java.util.Iterator;

public class Sequences extends AppLocalesHelper {
    /**
     * Views the iterator as a Sequence, wrapped in ConstrainedSequence unless it already is one.
     * The iterator is shared with the caller.
     */
    public static final Sequence asSequence(Iterator it) {
        NullChecks.checkNotNullParameter(it, "<this>");
        Sequence iteratorSequence = new IteratorSequence(it);
        if (!(iteratorSequence instanceof ConstrainedSequence)) {
            return new ConstrainedSequence(iteratorSequence);
        }
        return iteratorSequence;
    }
}
