/*
 * Lets every screen log an analytics event with one call, using the Firebase Analytics instance
 * for this context.
 */
package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics

/** Base of the app's screens: reports their events to analytics. */
open class BaseActivity : AppCompatActivity() {
    /**
     * The default for params exists only for Kotlin callers; Java callers must pass it, as the
     * Java code here does with null.
     */
    fun logEvent(name: String, params: Bundle? = null) {
        FirebaseAnalytics.getInstance(this).logEvent(name, params)
    }
}
