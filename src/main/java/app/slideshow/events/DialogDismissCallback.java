/*
 * Dismiss listener for a rating dialog: when the dialog reports that it is dismissed, it closes
 * the same dialog instance it was given at construction.
 */
package app.slideshow.events;

import com.caltefen.lcvideoslideshow.activities.FinalActivity;

import dialogs.RatingDialogFragment;

public class DialogDismissCallback implements RatingDialogFragment.DismissListener {
    public final RatingDialogFragment dialog;

    public DialogDismissCallback(FinalActivity finalActivity, RatingDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismissed() {
        this.dialog.dismiss();
    }
}
