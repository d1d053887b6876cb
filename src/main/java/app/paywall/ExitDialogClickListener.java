/*
 * Dialog click handler that tells the host activity, which must implement PaywallListener, that
 * the paywall closed, always passing true whichever button was pressed.
 */
package app.paywall;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final PaywallFragment fragment;

    public ExitDialogClickListener(PaywallFragment paywallFragment) {
        this.fragment = paywallFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment host = this.fragment;
        int startIndex = PaywallFragment.START_INDEX;
        ((PaywallListener) host.getActivity()).onPaywallClosed(true);
    }
}
