/*
 * Offers a pushed pack of frames, backgrounds or stickers in a dialog and runs its download.
 * setupViews shows a BannerFragment with the push title, picks the pack from the arguments and
 * wires the buttons. The apply button's tag holds the stage: 1 offers the pack and starts a
 * FrameDownloadTask, 2 cancels the running download, and 3, set by the task's onPostExecute, just
 * closes. The banner container shows the banner, then a DownloadingFragment, then a
 * MessageFragment. Closing the dialog shows or loads an interstitial ad.
 */
package app.frames2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ads.manager.InterstitialAdManager;

import com.caltefen.fitpix.slideshow.R;

@SuppressLint("ValidFragment")
public class FramePopupFragment extends DialogFragment implements FrameDownloader.DownloadCallback {

    public static final int NO_ACTION = 0;

    /**
     * Filled in onCreateDialog and read in onResume to size the window.
     */
    public DisplayMetrics displayMetrics = new DisplayMetrics();
    public InterstitialAdManager interstitialAd = null;
    public Button applyButton;
    public Button skipButton;
    /**
     * Despite the names, these hold the pack's JSON text, which is passed straight to the task as
     * its parameter.
     */
    public String backgroundsPath = null;
    public String framesPath = null;
    public View rootView;
    public boolean adsSkipped = false;
    /**
     * Set to true only in setupViews, when neither frames nor backgrounds are given.
     */
    public boolean isStickerSet = false;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stretches the window to the display width using the metrics filled in onCreateDialog.
        getDialog().getWindow().setLayout(displayMetrics.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // While the offer shows (apply tag 1), rebuilds the banner, paths and button listeners on
        // the same root view and restores the button texts. A running or finished download keeps
        // its progress or message and its button.
        if ((int) applyButton.getTag() == 1) {
            // Adds a fresh banner and resets tag 1 and the listeners, so the button texts are
            // restored after it.
            setupViews(rootView);
            applyButton.setText(getResources().getString(R.string.dnwld_frame_apply_btn));
            skipButton.setText(getResources().getString(R.string.dnwld_frame_skip_btn));
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field so onConfigurationChanged can rebuild on the same view.
        rootView = inflater.inflate(R.layout.popup_banner, null);

        setupViews(rootView);

        return rootView;
    }

    public final void setupViews(View rootView) {

        Fragment banner = new BannerFragment();

        Bundle args = new Bundle();
        // Arguments have to be set before the view is built; pushTitle, frames, backgrounds,
        // stickers, size and domain are all read from them.
        args.putString("titleContent", getArguments().getString("pushTitle", "") );
        banner.setArguments(args);

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.banner_flo, banner);
        ft.addToBackStack(null);
        ft.commit();

        //get paths
        framesPath = getArguments().getString("frames", "");

        //if empty, it is a background or sticker set
        if (framesPath.isEmpty()) {
            // Frames take precedence over backgrounds, and backgrounds over stickers.
            backgroundsPath = getArguments().getString("backgrounds", "");
            if (backgroundsPath.isEmpty()) {
                backgroundsPath = getArguments().getString("stickers", "");
                isStickerSet = true;
            }
        }

        //setup buttons
        applyButton = rootView.findViewById(R.id.bannerBtn);
        applyButton.setTag(1);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stage from the tag: 1 starts the download, 2 cancels it, 3 closes.
                int action = (int) v.getTag();
                if(action == 1) {
                    try {
                        DownloadingFragment downloadingFragment = new DownloadingFragment();
                        FragmentManager fm1 = getChildFragmentManager();
                        FragmentTransaction ft1 = fm1.beginTransaction();

                        // The progress fragment is created here because its progressListener goes
                        // to the task. Its bar exists only once this commit has built its view,
                        // and updates before that are skipped.
                        ft1.replace(R.id.banner_flo, downloadingFragment);
                        ft1.addToBackStack(null);
                        ft1.commit();

                        skipButton.setVisibility(View.GONE);
                        applyButton.setTag(2);
                        applyButton.setText(getString(R.string.cancel));

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) applyButton.getLayoutParams();
                        // With the skip button gone, weight 1 lets the apply button fill the row.
                        params.weight = 1;
                        applyButton.setLayoutParams(params);

                        // While downloading, neither back nor an outside touch closes the dialog;
                        // only Cancel does.
                        setCancelable(false);
                        if (getDialog() != null){
                            getDialog().setCancelable(false);
                        }

                        // Expected byte total, the divisor of every progress percentage.
                        int size = getArguments().getInt("size");
                        String domain = getArguments().getString("domain");


                        // A frame pack uses the frame-server constructor, while a background or
                        // sticker pack needs the domain from the arguments.
                        if (framesPath.isEmpty()) {
                            FrameDownloader downloader = FrameDownloader.getInstance();
                            // The stored task is what a later Cancel reaches, and
                            // downloader.listener becomes the completion callback that
                            // onPostExecute updates.
                            downloader.task = new FrameDownloadTask(
                                    downloader.context,
                                    size,
                                    domain,
                                    downloadingFragment.progressListener,
                                    downloader.listener,
                                    isStickerSet
                            );
                            downloader.task.execute(backgroundsPath);
                        }
                        else {
                            FrameDownloader downloader = FrameDownloader.getInstance();
                            downloader.task = new FrameDownloadTask(
                                    downloader.context,
                                    size,
                                    downloadingFragment.progressListener,
                                    downloader.listener
                            );
                            downloader.task.execute(framesPath);
                        }
                    }catch (Exception e){
                        // A failure here leaves the dialog in the downloading stage, with Cancel
                        // showing.
                        e.printStackTrace();
                    }

                }else if(action == 2){
                    // cancel(true) also interrupts the background thread; the task's onCancelled
                    // then removes what was downloaded.
                    AsyncTask<String, Integer, Void> task = FrameDownloader.getInstance().task;
                    if(task != null)
                        task.cancel(true);

                    dismiss();

                }else if(action == 3){
                    // After completion, OK just closes the dialog.
                    dismiss();
                }
            }
        });

        skipButton = rootView.findViewById(R.id.skipBtn);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        dismiss();
            }
        });


        LinearLayout adLayout = rootView.findViewById(R.id.lo_adview);
        // The layout's ad area stays hidden; ads appear only as the interstitial on dismiss.
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Prepared up front unless ads were skipped; onDismiss uses it.
        if( ! adsSkipped) {
            interstitialAd = new InterstitialAdManager(getActivity(), getString(R.string.ads_interstitial_id));
        }
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These metrics size the window in onResume.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return dialog;
    }



    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs on each close, by Skip, Cancel or OK, as long as the ad manager was created.
        if(interstitialAd != null){
            interstitialAd.showOrLoad();
        }
    }
}
