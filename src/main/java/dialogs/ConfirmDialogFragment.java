/*
 * Builds a two-button AlertDialog from string resources; the positive button sends an ACTION_VIEW
 * intent with a market details link for this app's own package, and the negative button has no
 * listener, so it only closes the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.caltefen.fitpix.slideshow.R;

/** After a high rating: offers to rate the app in the store. */
public class ConfirmDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built in onCreateDialog so the DialogFragment owns the dialog and shows it again after
        // recreation; requireContext throws if the fragment is detached.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rate_in_store_title)
                .setMessage(R.string.rate_in_store_message)
                .setPositiveButton(R.string.rate_in_store_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // getPackageName makes the link follow the installed application id
                        // instead of a fixed string.
                        intent.setData(Uri.parse("market://details?id=" + requireContext().getPackageName()));
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.rate_in_store_cancel, null)
                .create();
    }
}
