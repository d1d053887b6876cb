/*
 * Does one of two jobs, chosen by kind. Kind 0 gives the main activity's three premium-feature
 * text views one common text size. Any other kind logs a warning that a messaging service intent
 * took too long and then finishes that request.
 */
package app.slideshow.events;

import android.util.Log;
import android.util.TypedValue;

import androidx.core.widget.TextViewCompat;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.MainActivity;
import com.caltefen.lcvideoslideshow.utils.AutoSizeTextView;

import app.core.NullChecks;
import messaging.AppServiceConnection;

import java.util.Objects;

public final class SizeSyncRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SizeSyncRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) target;
                NullChecks.checkParameterNotNull(activity, "this$0");
                // Синхронизируем размеры 3 TextView: берём минимальный из set'а
                AutoSizeTextView textView1 = activity.findViewById(R.id.premium_feature_text_1);
                AutoSizeTextView textView2 = activity.findViewById(R.id.premium_feature_text_2);
                AutoSizeTextView textView3 = activity.findViewById(R.id.premium_feature_text_3);
                Log.d("MainActivity", "textSize1 = " + textView1.getTextSize());
                Log.d("MainActivity", "textSize2 = " + textView2.getTextSize());
                Log.d("MainActivity", "textSize3 = " + textView3.getTextSize());
                // For example, sizes of 42, 36 and 40 px give 36 px for all three.
                float textSize = Math.min(
                        textView1.getTextSize(),
                        Math.min(textView2.getTextSize(), textView3.getTextSize()));
                // Auto-sizing is turned off first; while it is on, TextView ignores setTextSize,
                // so the shared minimum would not stick.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView1, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView2, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView3, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                // Pixels, the same unit getTextSize reports, so the minimum is applied
                // without conversion.
                textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                break;
            // Every kind other than 0 lands here, and target must then be an IntentRequest.
            default:
                AppServiceConnection.IntentRequest request = (AppServiceConnection.IntentRequest) target;
                Objects.requireNonNull(request);
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " App may get closed.");
                // finish is called right after the warning is logged.
                request.finish();
                break;
        }
    }
}
