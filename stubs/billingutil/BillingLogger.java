// Stands in for the billing library's logger (com.google.android.gms.internal.play_billing.zzb), copied by R8 into billingutil.
package billingutil;

import android.util.Log;

public final class BillingLogger {
    private BillingLogger() {
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
