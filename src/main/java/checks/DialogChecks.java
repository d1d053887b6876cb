/*
 * Lets callers skip closing a dialog fragment that is detached or past onSaveInstanceState, where
 * a dismissal transaction cannot be committed.
 */
package checks;

import androidx.fragment.app.DialogFragment;

public final class DialogChecks {
    private DialogChecks() {
    }

    /** A dialog can be closed while it is shown and its state is not yet saved. */
    public static boolean canClose(DialogFragment fragment) {
        return fragment.isAdded() && !fragment.isStateSaved();
    }
}
