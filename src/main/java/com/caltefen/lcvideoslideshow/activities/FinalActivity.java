/*
 * Shows the finished slideshow video and lets the user share it, go back, and rate the app.
 * onCreate reads the premium flag, wires the video view to play and pause on touch, and updates a
 * visit counter in the default preferences that decides whether to open the rating dialog. It then
 * observes billing purchase updates and attaches the share listeners. shareToPackage either scans
 * the file and hands the share to ShareScanCompletedListener, or sends the user to the store page
 * when the target app is missing.
 */
package com.caltefen.lcvideoslideshow.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import ads.manager.AdManager;
import dialogs.RatingDialogFragment;
import app.slideshow.events.TikTokShareOrLaterClickListener;
import app.slideshow.events.AdLoadObserver;
import app.slideshow.events.BaseAppActivity;
import app.slideshow.events.DialogDismissCallback;
import app.slideshow.events.InstagramShareListener;
import app.slideshow.events.MoreShareListener;
import app.slideshow.events.PlayPauseTouchListener;
import app.slideshow.events.PlaybackCompletionListener;
import app.slideshow.events.ReturnToMainCallback;
import app.slideshow.events.ShareRateClickListener;
import app.slideshow.events.ShareScanCompletedListener;

import com.caltefen.billinglib.BillingClientLifecycle;
import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.PhotoApp;

public class FinalActivity extends BaseAppActivity implements View.OnClickListener {

    public VideoView videoView;
    public Uri videoUri = null;

    /**
     * Loaded from preferences in onCreate; it decides whether going back skips the interstitial
     * ad.
     */
    public Boolean isPremium = false;
    public View adsLayout;
    public boolean ratingShown = false;

    public ImageView playButton;
    /** Set for a short moment after a tap, while PlayPauseTouchListener ignores further taps. */
    public boolean touchLocked = false;
    /**
     * Created on the thread that builds the activity, normally the main thread, so posted work
     * runs there.
     */
    public Handler handler = new Handler();

    /**
     * getPackageInfo throws NameNotFoundException when packageName is not installed; that case is
     * what chooses the store branch.
     */
    public void shareToPackage(final String path, String packageName) {
        boolean installed = false;
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {

            // The scan runs first so the file is indexed by the media store; the share itself
            // starts in the scan completion listener.
            MediaScannerConnection.scanFile(this, new String[]{path}, null, new ShareScanCompletedListener(this, packageName));

        } else {
            Toast.makeText(this, getString(R.string.app_not_install), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens the market details page for the missing package, with the install prompt toast
            // shown first.
            intent.setData(Uri.parse("market://details?id=" + packageName));
            startActivity(intent);

        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBackFinal:
                // Premium users return straight to MainActivity with CLEAR_TOP, so the activities
                // above it are closed. Other users see an interstitial first, and
                // ReturnToMainCallback takes them back afterwards.
                if (isPremium) {
                    Intent intent = new Intent(FinalActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    AdManager.getInstance().showInterstitial(new ReturnToMainCallback(this), 2);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);

        String prefName = getString(R.string.app_name);
        SharedPreferences pref = getSharedPreferences(prefName, MODE_PRIVATE);
        isPremium = pref.getBoolean(getString(R.string.premium_product_pref_key), false);

        // These click targets are replaced further down by dedicated listeners, except
        // btnBackFinal, which keeps this activity's onClick.
        findViewById(R.id.btnShareMore2).setOnClickListener(this);
        findViewById(R.id.btnInstagram2).setOnClickListener(this);
        findViewById(R.id.btnFacebook2).setOnClickListener(this);
        findViewById(R.id.btnBackFinal).setOnClickListener(this);

        adsLayout = findViewById(R.id.adsLayout);
        videoView = findViewById(R.id.videoView);
        playButton = findViewById(R.id.videoView_play_btn);
        videoView.setOnTouchListener(new PlayPauseTouchListener(this));
        videoUri = getIntent().getParcelableExtra("VIDEO");
        videoView.setMediaController(null);
        videoView.setVideoURI(videoUri);
        // The video is placed just past its start without playing, so the view has a frame to
        // show.
        videoView.seekTo(1);
        videoView.setOnCompletionListener(new PlaybackCompletionListener(this));

        // Ask for a rating on the 2nd, 8th and 16th visit; stop counting after 30
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(PhotoApp.instance);
        // The stored count is 0 before the first visit, so counts 1, 7 and 15 fall on the 2nd, 8th
        // and 16th visits. For example, on the 2nd visit rateCount is 1, so the dialog is shown
        // and 2 is stored. When rateCount is 30, nextCount is 31 and -1 is stored instead, which
        // disables the dialog for good.
        int rateCount = defaultPrefs.getInt("rate_count", 0);
        boolean showRating;
        if (rateCount == -1) {
            showRating = false;
        } else {
            showRating = rateCount == 1 || rateCount == 7 || rateCount == 15;
            int nextCount = rateCount + 1;
            if (nextCount == 31) {
                PreferenceManager.getDefaultSharedPreferences(PhotoApp.instance).edit().putInt("rate_count", -1).apply();
            } else {
                defaultPrefs.edit().putInt("rate_count", nextCount).apply();
            }
        }
        if (showRating) {
            RatingDialogFragment rateDialog = new RatingDialogFragment();
            rateDialog.show(getSupportFragmentManager(), "RatingDialogFragment");
            // The dismiss listener is assigned after show() is called on the dialog.
            rateDialog.dismissListener = new DialogDismissCallback(this, rateDialog);
            logEvent("rating_dialog_view", null);
        }

        PhotoApp myApplication = (PhotoApp) getApplication();
        BillingClientLifecycle bcl = BillingClientLifecycle.getInstance(myApplication);
        // The observer is tied to this activity's lifecycle, so it stops receiving purchase
        // updates once the activity is destroyed.
        bcl.purchaseUpdates.observe(this, new AdLoadObserver(this));

        findViewById(R.id.btnFacebook2).setOnClickListener(new ShareRateClickListener(this, 0));
        findViewById(R.id.btnTikTok).setOnClickListener(new TikTokShareOrLaterClickListener(this, 0));
        findViewById(R.id.btnInstagram2).setOnClickListener(new InstagramShareListener(this));
        findViewById(R.id.btnShareMore2).setOnClickListener(new MoreShareListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a garbage collection after the activity is torn down; the runtime
        // may ignore the request.
        Runtime.getRuntime().gc();
    }
}
