/*
 * Editor screen holding one PhotoMoviePlayer on the GL texture view and one MovieViewModel for the
 * chosen options. Each panel has two slots in the view model: a preview slot written on every tap,
 * and an applied slot written only by applyPendingFeature. Opening a panel copies applied into
 * preview, so a panel left without apply has not touched the applied slot. Transitions and
 * durations rebuild the movie through loadMovie, filters, effects and frames go through
 * applyFilterEffect, ratios resize the preview container, and music is swapped in the player.
 * Saving records currentMovie to an mp4 at the applied ratio with the applied track.
 */
package com.caltefen.lcvideoslideshow.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.slideshow.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.hw.photomovie.PhotoMoviePlayer;
import com.hw.photomovie.record.GLMovieRecorder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.manager.AdManager;
import app.core.EffectItem;
import app.core.EnumNames;
import app.core.LutItem;
import app.core.MenuState;
import app.core.MusicTrack;
import app.core.NameValue;
import app.core.TransferItem;
import app.core.ViewUtils;
import app.filter.EffectAdapter;
import app.filter.FrameAdapter;
import app.filter.LutAdapter;
import app.filter.MusicAdapter;
import app.filter.RatioAdapter;
import app.filter.TransferAdapter;
import app.frames.FrameItem;
import app.frames.FrameLibrary;
import app.listeners.EffectSelectionListener;
import app.listeners.FrameSelectionListener;
import app.listeners.LutSelectionListener;
import app.listeners.MusicSelectListener;
import app.listeners.RatioSelectionListener;
import app.listeners.TransferSelectListener;
import app.model.RatioItem;
import app.movie.BannerAdapter;
import app.slideshow.events.CloseFeatureOrCameraClickListener;
import app.slideshow.events.FadeOutRunnable;
import app.slideshow.events.FrameLoadingObserver;
import app.slideshow.events.LayoutRefreshRunnable;
import app.slideshow.events.MoviePlayerDialogListener;
import app.slideshow.events.MoviePlayerLogListener;
import app.slideshow.events.MovieStartCallback;
import app.slideshow.events.MovieViewModel;
import app.slideshow.events.ApplyFeatureOrGalleryClickListener;
import app.slideshow.events.RingtoneCopyTask;
import app.video.VideoPlayer;
import base.BaseActivity;
import com.caltefen.billinglib.BillingClientLifecycle;
import com.caltefen.billinglib.ui.PaywallActivity;
import com.google.android.gms.ads.AdView;
import frames.download.FrameDownloader;
import movie.MovieData;
import playback.PlaybackController;

/**
 * The editor: previews the chosen photos as a slideshow and offers the feature panels (filters,
 * effects, transitions, duration, ratio, frames, music). A tap in a panel previews the item, apply
 * commits it, close reverts to the applied one; a premium item opens the premium screen instead of
 * applying. A frame's overlay comes from the frame server and is drawn over the preview.
 */
public class MovieActivity extends BaseActivity implements LutSelectionListener, EffectSelectionListener,
        TransferSelectListener, RatioSelectionListener, FrameSelectionListener, MusicSelectListener, VideoPlayer.Host {

    /** Tab codes (EnumNames.tabTypeName). */
    public static final int FILTERS = 1, EFFECTS = 2, FRAMES = 3, THEMES = 4, DURATION = 5, CROP = 9, MUSIC = 11, BACK_COLOR = 12;

    /**
     * COMPANION and Companion are one instance under two names, and isPremiumPosition delegates to
     * it.
     */
    public static final PremiumPositions COMPANION = new PremiumPositions();
    public static final PremiumPositions Companion = COMPANION;

    public static final class PremiumPositions {
        /** Position 0 is always free, every third one after it is premium (as FrameLibrary marks frames). */
        public boolean isPremium(int position) {
            // Example: positions 1 and 2 are free, 3 is premium, 4 and 5 are free, 6 is premium; 0
            // passes the modulo test but fails position > 0.
            return position > 0 && position % 3 == 0;
        }
    }

    /** LocalAudioActivity's request: it returns the chosen file's path. */
    public static final int REQUEST_LOCAL_AUDIO = 3;

    public static boolean isPremiumPosition(int position) {
        return COMPANION.isPremium(position);
    }

    /** The close button's case for each tab, indexed by the tab's ordinal (code - 1); 0 = none. */
    public static final class FeatureIndex {
        /**
         * Size 12 covers codes 1 to 12 at index code - 1: MUSIC 11 sits at index 10 with case 7,
         * and BACK_COLOR 12 at index 11 with case 8; codes with no tab, such as 6, stay 0.
         */
        public static final int[] indexes = new int[12];

        static {
            indexes[FILTERS - 1] = 1;
            indexes[EFFECTS - 1] = 2;
            indexes[FRAMES - 1] = 3;
            indexes[THEMES - 1] = 4;
            indexes[DURATION - 1] = 5;
            indexes[CROP - 1] = 6;
            indexes[MUSIC - 1] = 7;
            indexes[BACK_COLOR - 1] = 8;
        }
    }

    public MovieViewModel viewModel;
    /**
     * Tab code of the open panel, or 0 when none is open; applyPendingFeature reads it and resets
     * it.
     */
    public int pendingFeature;
    /** True for a premium user (set from the purchases): premium items then apply. */
    public boolean keepToolbar;
    /** True while the previewed item is premium: apply then opens the premium screen. */
    public boolean premiumIconShown;
    public ViewGroup featureContainer;
    public RecyclerView featureRecycler;
    public RecyclerView featurePanel;
    public ViewGroup controlContainer;
    public FrameLayout videoContainer;
    public LinearLayout ratioLayout;
    public TextureView glTextureView;
    public ImageView frameOverlay;
    public FrameLibrary frameLibrary;
    public View toolbar;
    public TextView featureTitle;
    public ImageView applyButton;
    public ImageView premiumIcon;
    public ImageView playPauseIcon;
    public MovieData currentMovie;
    /**
     * Transition type given to MovieData on every loadMovie; onTransferSelected replaces it before
     * rebuilding.
     */
    public int themeType = 8;
    /**
     * Duration in ms given to MovieData on every loadMovie; the duration panel sets it to a value
     * from 1000 to 5000.
     */
    public int durationMs = 1000;
    /**
     * Handed to the player by loadMovie and setMusicUri; null until a track is chosen.
     */
    public Uri musicUri;
    public PhotoMoviePlayer movieController;
    public ProgressDialog loadingDialog;
    public AlertDialog saveDialog;
    public String audioTracksDir;
    public View adsBanner;
    public LinearLayout bannerContainer;
    public AdView adView;
    /**
     * A method reference bound to this activity: invoking it runs startPreview.
     */
    public PlaybackController playbackController = this::startPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        // ViewModelProvider returns the same MovieViewModel across configuration changes of this
        // activity, so preview and applied choices outlive a rotation.
        viewModel = new ViewModelProvider(this).get(MovieViewModel.class);
        // Path under the app's external music directory, set before the copy thread is started
        // with this activity.
        audioTracksDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + File.separator + "AudioTracks";
        // Runs on its own thread, so onCreate carries on at once.
        new Thread(new RingtoneCopyTask(this, 0), "RingtoneCopy").start();

        toolbar = findViewById(R.id.feature_toolbar);
        featureTitle = findViewById(R.id.feature_title);
        applyButton = findViewById(R.id.apply_feature);
        premiumIcon = findViewById(R.id.apply_premium);
        featureContainer = findViewById(R.id.feature_container);
        featurePanel = findViewById(R.id.feature_panel);
        featureRecycler = findViewById(R.id.recycler_features);
        ratioLayout = findViewById(R.id.ratio_layout);
        videoContainer = findViewById(R.id.video_container);
        glTextureView = findViewById(R.id.gl_texture);
        frameOverlay = findViewById(R.id.frame_overlay);
        controlContainer = findViewById(R.id.control_container);
        playPauseIcon = findViewById(R.id.play_pause);
        adsBanner = findViewById(R.id.ads_banner);
        bannerContainer = findViewById(R.id.banner_container);

        featurePanel.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        featureRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        List<String> titles = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();
        // tabs, tabIcons and tabTitles are parallel arrays in display order, not code order; a tap
        // on row p opens tabs[p], so all three must keep the same order and length.
        final int[] tabs = {FILTERS, EFFECTS, THEMES, DURATION, CROP, FRAMES, MUSIC};
        int[] tabIcons = {R.drawable.ic_menu_filter, R.drawable.ic_menu_effect, R.drawable.ic_menu_transition, R.drawable.ic_menu_duration, R.drawable.ic_menu_ratio, R.drawable.ic_frame_1, R.drawable.ic_menu_music};
        int[] tabTitles = {R.string.menu_filters, R.string.menu_effects, R.string.menu_transitions, R.string.menu_duration, R.string.menu_ratio, R.string.menu_frames, R.string.menu_music};
        for (int i = 0; i < tabs.length; i++) {
            titles.add(getString(tabTitles[i]));
            icons.add(tabIcons[i]);
        }
        featureRecycler.setAdapter(new OptionAdapter(titles, icons, position -> openFeature(tabs[position])));
        videoContainer.setOnClickListener(view -> togglePlayback());
        applyButton.setOnClickListener(new ApplyFeatureOrGalleryClickListener(this, 0));
        findViewById(R.id.close_feature).setOnClickListener(new CloseFeatureOrCameraClickListener(this, 0));
        BillingClientLifecycle.getInstance(getApplication()).purchaseUpdates.observe(this, new BannerAdapter(this));
        findViewById(R.id.save_video).setOnClickListener(view -> saveVideo());
        viewModel.loadingState.observe(this, new FrameLoadingObserver(this));
        viewModel.frameBitmap.observe(this, bitmap -> frameOverlay.setImageBitmap(bitmap));

        ArrayList<String> paths = getIntent().getStringArrayListExtra("extra_result_selection_path");
        // Indeterminate and not cancelable, so the screen stays covered until startPreview
        // dismisses it.
        loadingDialog = ProgressDialog.show(this, null, getString(R.string.loading_movie), true, false);
        // A launch without the extra yields an empty photo list rather than null.
        loadMovie(paths != null ? paths : new ArrayList<String>(), themeType);
    }

    /** (Re)makes the movie from the photos and prepares the player: the first time with the loading dialog. */
    public void loadMovie(List items, int themeType) {
        // durationMs and themeType are read here, so callers must change them before calling.
        currentMovie = new MovieData(items, themeType, durationMs);
        // Only the first call creates the player and uses the dialog listener; later calls pause
        // the same player and switch to MoviePlayerLogListener.
        if (movieController == null) {
            movieController = new PhotoMoviePlayer(glTextureView);
            movieController.setOnPreparedListener(new MoviePlayerDialogListener(this));
        } else {
            movieController.pause();
            movieController.setOnPreparedListener(new MoviePlayerLogListener(this));
        }
        // The source and the music are set before prepare, so the preparation covers the new movie
        // and the current track.
        movieController.setDataSource(currentMovie);
        movieController.setMusic(this, musicUri);
        movieController.prepare();
    }

    /** First preparation done: closes the loading dialog and starts the preview. */
    public void startPreview() {
        // The null check lets this run even when no loading dialog exists.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        movieController.start();
    }

    public void togglePlayback() {
        // The icon shows what the next tap will do: play after a pause, pause after a start.
        if (movieController.isPlaying()) {
            movieController.pause();
            playPauseIcon.setImageResource(R.drawable.ic_play);
        } else {
            movieController.start();
            playPauseIcon.setImageResource(R.drawable.ic_pause);
        }
        controlContainer.setVisibility(View.VISIBLE);
        // Each toggle shows the controls and schedules their fade 1000 ms later; FadeOutListener
        // then removes them and restores full alpha.
        controlContainer.postDelayed(new FadeOutRunnable(this), 1000);
    }

    /**
     * Save: records the movie at the applied ratio into the app's movies folder, the save dialog
     * showing the progress; RecordProgressCallback then opens FinalActivity or reports the error.
     */
    public void saveVideo() {
        movieController.pause();
        View view = LayoutInflater.from(this).inflate(R.layout.loading, null, false);
        TextView progressText = view.findViewById(R.id.save);
        LinearProgressIndicator progress = view.findViewById(R.id.loading_progress);
        // Not cancelable, so the dialog stays until the recording callback closes it.
        saveDialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        saveDialog.show();
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        // Named after the current time in ms, in the app's external movies folder.
        File file = new File(dir, "slideshow_" + System.currentTimeMillis() + ".mp4");
        // Ratio titles must read as two integers around a colon, such as 16:9; any other title
        // makes the parse below throw.
        String[] sides = viewModel.appliedRatio.title.split(":");
        int w = Integer.parseInt(sides[0]);
        int h = Integer.parseInt(sides[1]);
        // The shorter side is 480 pixels, the longer one whole macroblocks.
        int width = w >= h ? 480 * w / h / 16 * 16 : 480;
        // Worked: for 16:9, 480 * 16 / 9 is 853, and / 16 * 16 gives 848, so the output is
        // 848x480; 9:16 gives 480x848 and 1:1 gives 480x480.
        int height = w >= h ? 480 : 480 * h / w / 16 * 16;
        GLMovieRecorder recorder = new GLMovieRecorder();
        recorder.configOutput(width, height, 2000000, 30, 1, file.getPath());
        recorder.setDataSource(currentMovie);
        // the applied music, as the file the music panel copied or picked
        recorder.setMusic(viewModel.appliedTrack != null ? viewModel.appliedTrack.path : null);
        recorder.startRecord(new app.slideshow.events.RecordProgressCallback(saveDialog, this, file, recorder, progressText, progress));
    }

    /**
     * Hands the filter, effect and frame to the renderer (the stand-in keeps them, draws none); a
     * frame that is not the one shown (previewFrame) becomes the overlay.
     */
    public void applyFilterEffect(LutItem lut, EffectItem effect, MenuState frame) {
        // A null effect goes to the renderer as type 1, and a null frame as a null name.
        movieController.setFilter(lut.path, effect != null ? effect.type : 1, frame != null ? frame.name : null);
        MenuState shown = viewModel.previewFrame;
        // The overlay is fetched only when the frame's name differs from previewFrame. Filter and
        // effect taps pass the applied frame, which previewFrame already names once that frame has
        // been applied, so trying filters does not fetch it again.
        if (frame != null && (shown == null || !TextUtils.equals(frame.name, shown.name))) {
            viewModel.previewFrame = frame;
            // Requested at the texture view's current size.
            viewModel.setFrame(frame.frame, glTextureView.getWidth(), glTextureView.getHeight());
        }
    }

    /** Sizes the preview to the ratio inside the space it has, then re-lays it out. */
    public void applyRatio(RatioItem ratio) {
        String[] sides = ratio.title.split(":");
        int w = Integer.parseInt(sides[0]);
        int h = Integer.parseInt(sides[1]);
        viewModel.orientation = ratio.ratio == 169 ? 3 : ratio.ratio == 916 ? 4 : 2;
        int width = ratioLayout.getWidth();
        int height = ratioLayout.getHeight();
        ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
        // Cross-multiplying compares w/h with the space's own ratio without fractions. In a
        // 1080x1500 space, 16:9 gives 9720 against 24000, so the width stays 1080 and the height
        // is 607; 9:16 gives 17280 against 13500, so the height stays 1500 and the width is 843.
        if (width * h > height * w) {
            params.height = height;
            params.width = height * w / h;
        } else {
            params.width = width;
            params.height = width * h / w;
        }
        videoContainer.setLayoutParams(params);
        // Posting runs the refresh on a later turn of the main thread, after setLayoutParams has
        // requested the new layout.
        ratioLayout.post(new LayoutRefreshRunnable(this, ratioLayout));
    }

    public void setMusicUri(Uri uri) {
        // Only the player's music changes; the movie is not rebuilt.
        movieController.setMusic(this, uri);
    }

    public void setToolbarVisible(boolean visible) {
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Opens a feature panel; its preview starts at the applied value. */
    public void openFeature(int tab) {
        // The event name is editor_ followed by the tab's name in lower case.
        logEvent("editor_" + EnumNames.tabTypeName(tab).toLowerCase(), null);
        // Remembered so that applyPendingFeature commits the same tab.
        pendingFeature = tab;
        // Each panel opens with the premium icon hidden, since its preview equals the applied
        // value.
        showPremiumIcon(false);
        RecyclerView.Adapter adapter = null;
        int title = 0;
        switch (tab) {
            case FILTERS:
                // Because preview starts from applied, an apply with no tap keeps the current
                // value; the other cases below follow the same rule.
                viewModel.previewFilter = viewModel.appliedFilter;
                adapter = new LutAdapter(this);
                title = R.string.menu_filters;
                break;
            case EFFECTS:
                viewModel.previewEffect = viewModel.appliedEffect;
                adapter = new EffectAdapter(this);
                title = R.string.menu_effects;
                break;
            case THEMES:
                viewModel.previewTransfer = viewModel.appliedTransfer;
                adapter = new TransferAdapter(this, this, viewModel.appliedTransfer);
                title = R.string.menu_transitions;
                break;
            case DURATION:
                viewModel.previewDuration = viewModel.appliedDuration;
                adapter = durationAdapter();
                title = R.string.menu_duration;
                break;
            case CROP:
                viewModel.previewRatio = viewModel.appliedRatio;
                adapter = new RatioAdapter(this, viewModel.appliedRatio);
                title = R.string.menu_ratio;
                break;
            case MUSIC:
                viewModel.previewTrack = viewModel.appliedTrack;
                adapter = new MusicAdapter(this);
                title = R.string.menu_music;
                break;
            case FRAMES:
                viewModel.previewFrame = viewModel.appliedFrame;
                adapter = frameAdapter();
                title = R.string.menu_frames;
                break;
        }
        featurePanel.setAdapter(adapter);
        featureTitle.setText(title);
        setToolbarVisible(true);
        // The feature menu and the panel swap places; applyPendingFeature swaps them back.
        featureRecycler.setVisibility(View.GONE);
        featureContainer.setVisibility(View.VISIBLE);
    }

    private RecyclerView.Adapter durationAdapter() {
        final List<NameValue> durations = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();
        // Rows 0 to 4 are 1 s to 5 s; position 2, for instance, gives NameValue 3s with 3000.
        for (int seconds = 1; seconds <= 5; seconds++) {
            durations.add(new NameValue(seconds + "s", seconds * 1000));
            titles.add(seconds + "s");
            icons.add(R.drawable.ic_menu_duration);
        }
        return new OptionAdapter(titles, icons, position -> onDurationSelected(durations.get(position)));
    }

    /**
     * The frames panel: "no frame" first, then the frames stored from frame packs, then the
     * built-in ones (id -> thumbnail); their overlays are fetched from the frame server.
     */
    private RecyclerView.Adapter frameAdapter() {
        HashMap<Integer, Integer> builtIn = new HashMap<>();
        int[] thumbnails = {R.drawable.ic_frame_1, R.drawable.ic_frame_2, R.drawable.ic_frame_3, R.drawable.ic_frame_4, R.drawable.ic_frame_5, R.drawable.ic_frame_6};
        // Built-in frame ids run 1 to 6, each mapped to its thumbnail, and -1 is the no-frame
        // entry.
        for (int i = 0; i < thumbnails.length; i++) {
            builtIn.put(i + 1, thumbnails[i]);
        }
        HashMap<Integer, Integer> noFrame = new HashMap<>();
        noFrame.put(-1, R.drawable.ic_no_frame);
        // The frame order comes from a string resource split at commas.
        frameLibrary = new FrameLibrary(this, getString(R.string.frame_order).split(","), builtIn, noFrame, FrameDownloader.frameServerUrl);
        FrameAdapter frameAdapter = new FrameAdapter(this);
        frameAdapter.setFrames(frameLibrary);
        frameAdapter.itemCount = frameLibrary.getCount();
        // the applied frame's row starts selected
        for (int i = 0; i < frameLibrary.getCount(); i++) {
            // A row matches when its level, as text, equals appliedFrame.name, which
            // onFrameSelected builds from the level. The loop does not stop, so the last match
            // wins; with no applied frame, nothing is selected here.
            if (viewModel.appliedFrame != null && String.valueOf(frameLibrary.getFrame(i).getLevel()).equals(viewModel.appliedFrame.name)) {
                frameAdapter.setSelectedPosition(i);
            }
        }
        return frameAdapter;
    }

    /** Apply: the previewed value of the open panel becomes the applied one. */
    public void applyPendingFeature() {
        // Only the open tab's preview is copied into applied; every other applied value stays as
        // it was.
        switch (pendingFeature) {
            case FILTERS:
                viewModel.appliedFilter = viewModel.previewFilter;
                break;
            case EFFECTS:
                viewModel.appliedEffect = viewModel.previewEffect;
                break;
            case FRAMES:
                viewModel.appliedFrame = viewModel.previewFrame;
                break;
            case THEMES:
                viewModel.appliedTransfer = viewModel.previewTransfer;
                break;
            case DURATION:
                viewModel.appliedDuration = viewModel.previewDuration;
                break;
            case CROP:
                viewModel.appliedRatio = viewModel.previewRatio;
                break;
            case MUSIC:
                viewModel.appliedTrack = viewModel.previewTrack;
                break;
            case BACK_COLOR:
                viewModel.appliedBackColor = viewModel.previewBackColor;
                break;
        }
        // Logged before pendingFeature is reset, since the event name is built from it.
        logEvent("editor_apply_" + EnumNames.tabTypeName(pendingFeature).toLowerCase(), null);
        setToolbarVisible(false);
        featureContainer.setVisibility(View.GONE);
        featureRecycler.setVisibility(View.VISIBLE);
        pendingFeature = 0;
    }

    private void showPremiumIcon(boolean premium) {
        // premiumIconShown records premium even for a premium user, while the icon itself is
        // visible only when keepToolbar is false.
        premiumIconShown = premium;
        premiumIcon.setVisibility(premium && !keepToolbar ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLutSelected(LutItem item, int position, boolean premium) {
        viewModel.previewFilter = item;
        showPremiumIcon(premium);
        // Only the filter differs from the applied state: the effect and frame passed on are the
        // applied ones.
        applyFilterEffect(item, viewModel.appliedEffect, viewModel.appliedFrame);
    }

    @Override
    public void onEffectSelected(EffectItem item, int position, boolean premium) {
        viewModel.previewEffect = item;
        showPremiumIcon(premium);
        // As with filters, only the effect differs from what is applied.
        applyFilterEffect(viewModel.appliedFilter, item, viewModel.appliedFrame);
    }

    @Override
    public void onTransferSelected(TransferItem item, int position, boolean premium) {
        viewModel.previewTransfer = item;
        showPremiumIcon(premium);
        // Set before loadMovie, which builds a new MovieData from the same photos with this type.
        themeType = item.type;
        loadMovie(currentMovie.items, themeType);
    }

    public void onDurationSelected(NameValue duration) {
        viewModel.previewDuration = duration;
        showPremiumIcon(false);
        // durationMs is read inside loadMovie, so it must change first; choosing 3s, for example,
        // rebuilds the movie with 3000.
        durationMs = duration.value;
        loadMovie(currentMovie.items, themeType);
    }

    @Override
    public void onRatioSelected(RatioItem item, int position, boolean premium) {
        viewModel.previewRatio = item;
        showPremiumIcon(premium);
        applyRatio(item);
    }

    /** The premium screen; from tells it where the user came from. */
    public void openPremiumScreen(Activity activity, String from) {
        // Started from the given activity, which need not be this one; unlike
        // MainActivity.openPaywall, no UNLOCK extra is added.
        Intent intent = new Intent(activity, PaywallActivity.class);
        intent.putExtra("FROM", from);
        activity.startActivity(intent);
    }

    /** A bundled track or "no music" plays under the preview; the last item opens the local audio list. */
    @Override
    public void onMusicSelected(int position, MusicTrack track, boolean premium) {
        // The music adapter's last row is the local-audio entry: it opens the file list for
        // REQUEST_LOCAL_AUDIO and changes no preview yet.
        if (position == featurePanel.getAdapter().getItemCount() - 1) {
            startActivityForResult(new Intent(this, LocalAudioActivity.class), REQUEST_LOCAL_AUDIO);
            return;
        }
        viewModel.previewTrack = track;
        showPremiumIcon(premium);
        // musicUri is kept so that a later loadMovie hands this track to the player again.
        musicUri = track.uri;
        setMusicUri(musicUri);
    }

    /** The local file's path that LocalAudioActivity returns becomes the music. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data uri is ignored, and the previewed track stays as it was.
        if (requestCode == REQUEST_LOCAL_AUDIO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The last path segment becomes the title, and the uri's path becomes the path that
            // saveVideo gives the recorder once this track is applied.
            viewModel.previewTrack = new MusicTrack(R.drawable.ic_music_local_music, uri.getLastPathSegment(), uri, uri.getPath());
            showPremiumIcon(false);
            musicUri = uri;
            setMusicUri(musicUri);
        }
    }

    /** Previews the frame: its overlay for the preview's size is drawn over the preview. */
    @Override
    public void onFrameSelected(FrameItem frame, int position, boolean premium) {
        // The name is the frame level as text, the key that frameAdapter matches when it reselects
        // the applied row.
        MenuState state = new MenuState(0, String.valueOf(frame.getLevel()), 0);
        state.frame = frame;
        viewModel.previewFrame = state;
        showPremiumIcon(premium);
        // Fetched at the texture view's current size, as applyFilterEffect does.
        viewModel.setFrame(frame, glTextureView.getWidth(), glTextureView.getHeight());
    }

    public void showExitDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_editor_message)
                .setPositiveButton(R.string.exit_editor_yes, (dialog, which) -> finish())
                .setNegativeButton(R.string.exit_editor_no, null)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Premium users get no ads: straight to the exit dialog, as FinalActivity's back.
        if (keepToolbar) {
            showExitDialog();
            return;
        }
        // Other users go through the ad manager's interstitial, with MovieStartCallback holding
        // this activity for what follows.
        AdManager.getInstance().showInterstitial(new MovieStartCallback(this), 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (movieController != null) {
            movieController.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (movieController != null) {
            // The player is released and the loading dialog dismissed before the activity's own
            // teardown, so neither outlives the window.
            movieController.release();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /** A row of icons with titles (the feature menu, the duration panel); a tap reports its position. */
    static final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        interface OnPick {
            void pick(int position);
        }

        final List<String> titles;
        final List<Integer> icons;
        final OnPick onPick;

        OptionAdapter(List<String> titles, List<Integer> icons, OnPick onPick) {
            this.titles = titles;
            this.icons = icons;
            this.onPick = onPick;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The holder is an anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(ViewUtils.inflateView(parent, R.layout.item_view, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView.findViewById(R.id.icon)).setImageResource(icons.get(position));
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(titles.get(position));
            // INVISIBLE rather than GONE hides the badge but keeps its space in the row.
            holder.itemView.findViewById(R.id.premiumIcon).setVisibility(View.INVISIBLE);
            // The position is read with getAdapterPosition when the click happens, not fixed at
            // binding, so it reflects where the row is when it is tapped.
            holder.itemView.findViewById(R.id.container).setOnClickListener(view -> onPick.pick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            // titles sets the count, so icons must have at least as many entries.
            return titles.size();
        }
    }
}
