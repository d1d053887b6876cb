/*
 * One adapter class implements three unrelated callback interfaces around a single untyped target,
 * and each callback casts that target to the type it expects, so an instance only serves the
 * callbacks matching the object it was built with. On the LiveData path, a purchase list with at
 * least one entry logs an analytics event and closes the paywall.
 */
package app.paywall;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import java.util.List;
import java.util.Objects;

import playback.timeline.g0_2;
import playback.timeline.i0_2;

public final class PaywallPurchaseHandler implements Observer, m5.e_2.b_2, DecoderOutputBuffer.Owner {
    public final Object target;

    public PaywallPurchaseHandler(Object target) {
        this.target = target;
    }

    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer to) {
        o6.CeaDecoder target = (o6.CeaDecoder) this.target;
        SubtitleOutputBuffer target2 = (o6.CeaDecoder.CeaOutputBuffer) to;
        Objects.requireNonNull(target);
        // The buffer is cleared before it goes back to the decoder's available pool, so it is
        // reused empty.
        target2.clear();
        target.availableOutputBuffers.add(target2);
    }

    @Override
    public void d(i0_2.b_2 to) {
        i0_2.b_2 q = to;
        g0_2 o = ((m5.m_2.b_2) this.target).o;
        q.G(o.g, o.h.c);
    }

    @Override
    public void onChanged(Object to) {
        List purchases = (List) to;
        PaywallFragment target = (PaywallFragment) this.target;
        int i = PaywallFragment.START_INDEX;
        Objects.requireNonNull(target);
        // An empty list does nothing, and the paywall stays open.
        if (purchases.size() > 0) {
            Log.d("analytics", "paywall_purchase_" + target.fromSource);
            target.analytics.logEvent(new StringBuilder("paywall_purchase_").append(target.fromSource).toString(), null);
            // This throws ClassCastException unless the hosting activity implements
            // PaywallListener; true is what this purchase path passes.
            PaywallListener k = (PaywallListener) target.getActivity();
            k.onPaywallClosed(true);
        }
    }
}
