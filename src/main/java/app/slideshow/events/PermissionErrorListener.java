/*
 * Error listener for Dexter permission requests that shows a short generic toast on MainActivity's
 * application context when the request itself fails.
 */
package app.slideshow.events;

import android.widget.Toast;

import com.caltefen.lcvideoslideshow.activities.MainActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import app.core.NullChecks;

public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final MainActivity activity;

    public PermissionErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onError(DexterError dexterError) {
        NullChecks.checkParameterNotNull(activity, "this$0");
        // The toast carries no detail from dexterError, since the error value is never read.
        Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
