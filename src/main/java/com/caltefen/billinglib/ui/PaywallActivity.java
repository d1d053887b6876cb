/*
 * Shows a paywall fragment as a screen of its own and turns its outcome into an activity result.
 * onCreate copies the FROM and UNLOCK extras from the launching intent into the fragment's
 * arguments and places the fragment in paywall_container. The activity is also the
 * PaywallListener: onPaywallClosed sets the result and finishes, while back presses are ignored.
 */
package com.caltefen.billinglib.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.paywall.PaywallFragment;
import app.paywall.PaywallListener;

import com.caltefen.fitpix.slideshow.R;

public class PaywallActivity extends AppCompatActivity implements PaywallListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppCompat);
        setContentView(R.layout.payw_main);

        String from = getIntent().getStringExtra("FROM");
        // UNLOCK is false when the launching intent does not carry it; FROM is passed on as null
        // in the same case.
        boolean unlockAd = getIntent().getBooleanExtra("UNLOCK", false);

        Bundle bundle = new Bundle();
        bundle.putString("FROM", from);
        bundle.putBoolean("UNLOCK", unlockAd);
        Fragment fragment = new PaywallFragment();
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.paywall_container, fragment);
        // The transaction is recorded on the back stack, but onBackPressed below ignores back
        // presses, so the user cannot pop it that way.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Back is swallowed, so this screen closes only through onPaywallClosed.
     */
    @Override
    public void onBackPressed() {
        // do nothing here
    }

    @Override
    public void onPaywallClosed(boolean withPurchase) {
        Intent intent = new Intent();
        intent.putExtra("withPurchase", withPurchase);
        // The result code is RESULT_OK whether or not a purchase was made, so the caller has to
        // read the withPurchase extra to tell the two cases apart.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onIntroFinished() {
        // do nothing for this activity
    }
}
