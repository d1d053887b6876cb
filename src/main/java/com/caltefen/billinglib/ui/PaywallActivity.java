package com.caltefen.billinglib.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.o_2;

import app.paywall.PaywallFragment;
import app.paywall.PaywallListener;

import com.caltefen.fitpix.slideshow.R;

import f.e_2;

/**
 * Hosts PaywallFragment and reports back to the caller when the fragment allows closing.
 */
public class PaywallActivity extends e_2 implements PaywallListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppCompat);
        setContentView(R.layout.payw_main);

        // Both extras go to the fragment unchanged. A missing UNLOCK becomes false.
        String fromBackPress = getIntent().getStringExtra("FROM");
        boolean unlockAd = getIntent().getBooleanExtra("UNLOCK", false);

        Bundle bundle = new Bundle();
        bundle.putString("FROM", fromBackPress);
        bundle.putBoolean("UNLOCK", unlockAd);
        o_2 fragment = new PaywallFragment();
        fragment.g0(bundle);

        a0_2 fragmentManager = H();
        a_2 transaction = new a_2(fragmentManager);
        transaction.g(R.id.paywall_container, fragment);
        transaction.d(null);
        transaction.j();
    }

    /**
     * Back is swallowed, so this screen closes only through setCloseEnabled.
     */
    @Override
    public void onBackPressed() {
        // do nothing here
    }

    /**
     * The result is always RESULT_OK, so the caller must read the withPurchase extra to tell a
     * purchase from a plain close.
     */
    @Override
    public void setCloseEnabled(boolean withPurchase) {
        Intent intent = new Intent();
        intent.putExtra("withPurchase", withPurchase);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void dismiss() {
        // do nothing for this activity
    }
}
