/*
 * Shows one onboarding page with a video, a title, a body text, a next button and a row of page
 * dots. onCreateView binds the views, onViewCreated reads the page position from the "video_name"
 * argument to pick the video and texts and to highlight one dot, and onResume starts the video and
 * schedules staggered fade-ins. onPause pauses playback, and when a video finishes
 * VideoCompletionListener schedules a replay.
 */
package app.onboarding;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.caltefen.fitpix.slideshow.R;

public class VideoOnboardingFragment extends Fragment{
    public VideoView videoView;
    public TextView titleLabel;
    public TextView bodyLabel;
    public Button nextButton;
    public String videoUri;
    /**
     * Cleared in onPause and set again in onResume, so it tells whether the page is in the
     * foreground.
     */
    public boolean playing = true;
    /**
     * Equals OnboardingPagerAdapter.getCount(), so one dot is drawn per page.
     */
    public int pageCount = 4;
    public ImageView[] indicators;
    public LinearLayout dotsContainer;

    @Override
    public void onPause() {
        playing = false;
        // The video is only paused, not stopped, so the start() in onResume continues from the
        // same point.
        if (videoView.isPlaying() && videoView.canPause()) {
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        playing = true;
        videoView.start();
        // Fades are staggered by delay: title after 500 ms, body after 1000 ms, button after 1200
        // ms; kind 0 selects the fade branch in the text and button runnables.
        titleLabel.postDelayed(new DelayedFadeTitleRunnable(this,1),500);
        bodyLabel.postDelayed(new DelayedFadeTextRunnable(this,0),1000);
        nextButton.postDelayed(new DelayedFadeButtonRunnable(this,0),1200);
        // Set on every onResume call; each new listener replaces the previous one.
        nextButton.setOnClickListener(new NextClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.videoitem, container, false);
        videoView = view.findViewById(R.id.videoView);
        titleLabel = view.findViewById(R.id.onboarding_title_lbl);
        bodyLabel = view.findViewById(R.id.onboarding_body_lbl);
        nextButton = view.findViewById(R.id.nextStepBtn);
        dotsContainer = view.findViewById(R.id.viewPagerCountDots);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        int position =0;
        if (bundle!=null){
            // Missing arguments or a missing key fall back to page 0.
            position = bundle.getInt("video_name",0);
        }
        // A resource URI needs only the package name and the numeric id, which is appended below.
        videoUri = "android.resource://"+getContext().getPackageName()+"/";

        // The suffix is the raw resource id of the page's video.
        if (position == 0){
            videoUri += R.raw.onboarding_video_1;
            // Only the first page asks for a bold title.
            titleLabel.setTypeface(titleLabel.getTypeface(),Typeface.BOLD);
            titleLabel.setText(R.string.onboarding_title_1);
            bodyLabel.setText(R.string.onboarding_desc_1);
        }else if (position==1){
            videoUri += R.raw.onboarding_video_2;
            titleLabel.setTypeface(titleLabel.getTypeface(),Typeface.NORMAL);
            titleLabel.setText(R.string.onboarding_title_2);
            bodyLabel.setText(R.string.onboarding_desc_2);
        }else if (position ==2) {
            videoUri += R.raw.onboarding_video_3;
            titleLabel.setTypeface(titleLabel.getTypeface(),Typeface.NORMAL);
            titleLabel.setText(R.string.onboarding_title_3);
            bodyLabel.setText(R.string.onboarding_desc_3);
        }else {
            // Any position other than 0, 1 or 2 lands here, including negatives and values above
            // 3.
            videoUri += R.raw.onboarding_video_4;
            titleLabel.setTypeface(titleLabel.getTypeface(),Typeface.NORMAL);
            titleLabel.setText(R.string.onboarding_title_4);
            bodyLabel.setText(R.string.onboarding_desc_4);
        }
        // getContext() is non-null only while the fragment is attached; both are expected here,
        // since this runs right after onCreateView.
        if (getView()!=null&&getContext()!=null) {
            if (dotsContainer!=null) {
                // Clears dots from an earlier onViewCreated call so they are not added twice.
                dotsContainer.removeAllViews();
            }
            indicators = new ImageView[pageCount];
            for (int i = 0; i < pageCount; i++) {
                indicators[i] = new ImageView(getContext());
                // For position 1, dot 1 gets the selected drawable and dots 0, 2 and 3 the
                // unselected one.
                indicators[i].setImageDrawable(i == position ? ContextCompat.getDrawable(getContext(), R.drawable.item_paywall_indicator_selected) : ContextCompat.getDrawable(getContext(), R.drawable.item_paywall_indicator_unselected));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // Margins are in pixels, giving 8 px between neighbouring dots.
                params.setMargins(4, 0, 4, 0);

                dotsContainer.addView(indicators[i], params);
            }
        }

        Uri video = Uri.parse(videoUri);
        // Only sets the source; playback begins when onResume calls start().
        videoView.setVideoURI(video);

        videoView.setOnErrorListener(VideoErrorListener.instance);
        // On completion, playback is scheduled to repeat after a delay through
        // VideoCompletionListener.
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
    }
}
