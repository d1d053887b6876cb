package fragments;

import androidx.fragment.app.DialogFragment;

/** A dialog that RatingOrPermissionClickListener (mode 1) closes when DialogChecks allows it. */
public class ActionDialogFragment extends DialogFragment {
}
