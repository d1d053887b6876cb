/*
 * Home screen with three entry points. The new-slideshow button asks for storage read permission
 * through Dexter and, once it is granted, opens the photo picker for a result; the chosen paths
 * are then forwarded unchanged to MovieActivity. The premium card and a showPaywall launch extra
 * open the paywall, while a notifid extra opens the frame-pack popup instead. Every onCreate also
 * advances a visit counter in a preferences file named after the app, and that counter decides
 * when the rating dialog appears.
 */
package com.caltefen.lcvideoslideshow.activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import base.BaseActivity;

import app.frames2.FrameDownloader;
import app.frames2.FramePopupFragment;
import app.resources.ResourceInitializer;
import app.slideshow.events.PermissionErrorListener;
import app.slideshow.events.SettingsClickListener;
import app.slideshow.events.SizeSyncRunnable;
import app.slideshow.events.TaskCompleteListener;

import com.caltefen.billinglib.ui.PaywallActivity;
import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.editor.featuresfoto.picker.PhotoPickerActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;

import dialogs.RatingDialogFragment;

/** The main screen: new slideshow, settings and the premium card. */
public class MainActivity extends BaseActivity {
    /**
     * Request code of the picker, matched again in onActivityResult.
     */
    public static final int REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The frames database of the editor and of the push frame packs.
        ResourceInitializer.initializeInstance(getApplicationContext());
        FrameDownloader.initializeInstance(getApplicationContext());

        findViewById(R.id.settings_btn).setOnClickListener(new SettingsClickListener(this));
        findViewById(R.id.new_slideshow_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPhotos();
            }
        });
        findViewById(R.id.premium_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPaywall();
            }
        });
        // After layout the three premium texts get the smallest of their fitted sizes.
        findViewById(R.id.premium_card).post(new SizeSyncRunnable(this, 0));

        // showPaywall wins over notifid: when both extras are present, only the paywall opens.
        if (getIntent().getBooleanExtra("showPaywall", false)) {
            openPaywall();
        } else if (getIntent().hasExtra("notifid")) {
            // Opened from a push notification: offers its frame pack; the download reports to the popup.
            FramePopupFragment popup = new FramePopupFragment();
            popup.setArguments(getIntent().getExtras());
            FrameDownloader.getInstance().listener = popup;
            popup.show(getSupportFragmentManager(), "FramePopupFragment");
        }

        // Ask for a rating on the 2nd, 8th and 16th visit, as FinalActivity does; stop after 30, and
        // never once the user rated (rate_count -1 in the default preferences).
        SharedPreferences pref = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        // Worked example: the first launch reads 0 and stores 1 with no dialog; the second reads 1
        // and may show it; a launch reading 30 stores -1, and from then on this whole block is
        // skipped.
        int count = pref.getInt("rate_count_main", 0);
        if (count != -1) {
            pref.edit().putInt("rate_count_main", count + 1 == 31 ? -1 : count + 1).apply();
            if ((count == 1 || count == 7 || count == 15)
                    && PreferenceManager.getDefaultSharedPreferences(this).getInt("rate_count", 0) != -1) {
                RatingDialogFragment rateDialog = new RatingDialogFragment();
                rateDialog.show(getSupportFragmentManager(), "RatingDialogFragment");
                rateDialog.dismissListener = new TaskCompleteListener(rateDialog);
                logEvent("rating_dialog_view", null);
            }
        }
    }

    /** The picker needs to read the photos: asks for the permission first. */
    public final void requestPhotos() {
        // Dexter checks READ_EXTERNAL_STORAGE and reports the outcome to the listener below;
        // errors in the request itself go to PermissionErrorListener.
        Dexter.withContext(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        openPicker();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // After a denial the user stays here with a short toast; nothing is
                        // retried.
                        Toast.makeText(MainActivity.this, R.string.permission_photos_denied, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the token moves straight on to the system prompt, with no
                        // explanation shown first.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionErrorListener(this))
                .check();
    }

    public final void openPicker() {
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("MAX_COUNT", 30);
        intent.putExtra("MAIN_ACTIVITY", true);
        intent.putExtra("column", 3);
        intent.putExtra("SHOW_CAMERA", true);
        startActivityForResult(intent, REQUEST_CODE);
    }

    public final void openPaywall() {
        Intent intent = new Intent(this, PaywallActivity.class);
        // FROM tells the paywall where it was opened; MovieActivity.openPremiumScreen passes its
        // own value under the same key but adds no UNLOCK.
        intent.putExtra("FROM", "main");
        intent.putExtra("UNLOCK", false);
        startActivity(intent);
    }

    /** The photos chosen in the picker open the editor. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent does nothing and leaves the user on this
        // screen.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("extra_result_selection_path");
            Intent intent = new Intent(this, MovieActivity.class);
            // Passed on under the same key that MovieActivity.onCreate reads, where a null list
            // becomes an empty one.
            intent.putStringArrayListExtra("extra_result_selection_path", paths);
            startActivity(intent);
        }
    }
}
