/*
 * Any tap finishes the fragment's host activity; requireActivity throws if the fragment is
 * detached.
 */
package app.audio

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Closes the audio list's screen without a choice.
 */
class CloseClickListener(val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().finish()
    }
}
