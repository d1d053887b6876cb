/*
 * Shows or dismisses a non-cancelable loading dialog for frame downloads as a Boolean flag
 * changes. On true it inflates the loading layout, keeps the dialog in owner.saveDialog and routes
 * the view model's progressState to that dialog's own text view and progress indicator. On false
 * it dismisses whichever dialog owner.saveDialog holds. Every change is written to the Crashlytics
 * log first.
 */
package app.slideshow.events

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.caltefen.fitpix.slideshow.R
import com.caltefen.lcvideoslideshow.activities.MovieActivity
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FrameLoadingObserver(private val owner: MovieActivity) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The cast is non-nullable, so a null or non-Boolean value throws here.
        val showFrameLoading = value as Boolean
        FirebaseCrashlytics.getInstance().log("showFrameLoading: $showFrameLoading")
        if (showFrameLoading) {
            val view: View = LayoutInflater.from(owner).inflate(R.layout.loading, null, false)
            val progressMessageTextView = view.findViewById<View>(R.id.save) as TextView
            val loadingText = view.findViewById<View>(R.id.loading_header) as TextView
            loadingText.text = owner.getString(R.string.downloading_frame)
            val loadingProgress =
                view.findViewById<View>(R.id.loading_progress) as LinearProgressIndicator
            val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(owner)
            alertDialogBuilder.setView(view)
            // Overwrites any earlier reference, so a later false dismisses only this newest
            // dialog.
            owner.saveDialog = alertDialogBuilder.create()
            if (owner.saveDialog != null) {
                owner.saveDialog!!.setCancelable(false)
            }
            if (owner.saveDialog != null) {
                val window: Window? = owner.saveDialog!!.getWindow()
                // A transparent window background removes the default dialog frame behind the
                // inflated layout.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            if (owner.saveDialog != null) {
                owner.saveDialog!!.show()
            }
            // Progress updates are written to the text view and indicator inside this dialog's
            // layout; the observers of earlier, dismissed dialogs are removed first.
            val progressObserver = ProgressObserver(progressMessageTextView, loadingProgress)
            // Removing the old observers before adding the new one leaves only this dialog's views
            // to receive progress values.
            owner.viewModel.progressState.removeObservers(owner)
            owner.viewModel.progressState.observe(owner, progressObserver)
        } else {
            // If no dialog has been created yet, a false value does nothing.
            if (owner.saveDialog != null) owner.saveDialog!!.dismiss()
        }
    }
}
