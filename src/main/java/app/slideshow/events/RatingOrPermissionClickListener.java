/*
 * Shared click listener whose int action selects the behaviour and whose tag supplies the object
 * it acts on, so each action must be paired with the matching tag type. One branch shows a rating
 * dialog from SettingsActivity and wires up its dismiss listener. The other closes an
 * ActionDialogFragment when DialogChecks allows it.
 */
package app.slideshow.events;

import android.view.View;

import com.caltefen.lcvideoslideshow.activities.SettingsActivity;

import java.util.Objects;

import app.core.NullChecks;
import checks.DialogChecks;
import dialogs.RatingDialogFragment;
import fragments.ActionDialogFragment;

public final class RatingOrPermissionClickListener implements View.OnClickListener {
    public final Object tag;
    public final int action;

    public RatingOrPermissionClickListener(Object tag, int action) {
        this.action = action;
        this.tag = tag;
    }

    // Action 0 opens the rating dialog from the settings screen, any other closes the fragment when allowed.
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // A tag of another type throws ClassCastException here, and requireNonNull then
                // rejects a null tag.
                SettingsActivity activity = (SettingsActivity) this.tag;
                Objects.requireNonNull(activity);
                RatingDialogFragment ratingDialog = new RatingDialogFragment();
                ratingDialog.show(activity.getSupportFragmentManager(), "RatingDialogFragment");
                // A TaskCompleteListener built on the dialog becomes its dismissListener, which
                // ShareRateClickListener calls when a rating is submitted.
                ratingDialog.dismissListener = new TaskCompleteListener(ratingDialog);
                activity.logEvent("rating_dialog_view", null);
                return;
            default:
                ActionDialogFragment fragment = (ActionDialogFragment) this.tag;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                // If canClose returns false, the click does nothing and the fragment stays open.
                if (DialogChecks.canClose(fragment)) {
                    fragment.dismiss();
                    return;
                }
                return;
        }
    }
}
