/*
 * Any button wired to this handler closes its dialog the same way, since which is never read.
 */
package base;

import android.app.Activity;
import android.content.DialogInterface;

/** A dialog button that only closes its dialog. The activity argument is not stored. */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
