package com.hw.photomovie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

import movie.MovieData;

/**
 * Stand-in for PhotoMovie's player (not served). It prepares the movie's photos one by one on the
 * main looper, reporting progress and the end to its listener, then plays them on a Handler clock,
 * each for the movie's duration, in a loop, drawing the current photo on the preview when its
 * surface is there. Filters, effects, frames and transitions are not drawn. Music plays with
 * MediaPlayer while the movie plays.
 */
public class PhotoMoviePlayer {

    /** Preparation listener: progress (0..1), prepared (photos read, photos), error. */
    public interface OnPreparedListener {
        void onPreparing(PhotoMoviePlayer player, float progress);

        void onPrepared(PhotoMoviePlayer player, int prepared, int total);

        void onError(PhotoMoviePlayer player);
    }

    private static final String TAG = "MoviePlayer";
    private static final int MAX_SIDE = 1024;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextureView view;
    private final List<Bitmap> photos = new ArrayList<>();
    private MovieData movie;
    private OnPreparedListener listener;
    private MediaPlayer music;
    private String lutPath;
    private int effectType = 1;
    private String frameName;
    private int current;
    private boolean playing;
    private int generation;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            draw(photos.get(current));
            current = (current + 1) % photos.size();
            handler.postDelayed(this, Math.max(movie.durationMs, 1));
        }
    };

    public PhotoMoviePlayer(TextureView view) {
        this.view = view;
    }

    public void setDataSource(MovieData movie) {
        stopClock();
        this.movie = movie;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.listener = listener;
    }

    /** Reads the photos, one per main-looper turn; b() when at least one is readable, else c(). */
    public void prepare() {
        stopClock();
        photos.clear();
        current = 0;
        final int run = ++generation;
        final List<String> paths = movie.items;
        handler.post(new Runnable() {
            int next;

            @Override
            public void run() {
                if (run != generation) {
                    return;
                }
                if (next < paths.size()) {
                    Bitmap photo = decode(paths.get(next++));
                    if (photo != null) {
                        photos.add(photo);
                    }
                    if (listener != null) {
                        listener.onPreparing(PhotoMoviePlayer.this, next / (float) paths.size());
                    }
                    handler.post(this);
                } else if (listener != null) {
                    if (photos.isEmpty()) {
                        listener.onError(PhotoMoviePlayer.this);
                    } else {
                        listener.onPrepared(PhotoMoviePlayer.this, photos.size(), paths.size());
                    }
                }
            }
        });
    }

    /** Starts (or resumes) playing the prepared photos. */
    public void start() {
        if (playing || photos.isEmpty()) {
            return;
        }
        playing = true;
        handler.post(tick);
        if (music != null) {
            music.start();
        }
    }

    public void pause() {
        stopClock();
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Index of the photo showing now. */
    public int getCurrentIndex() {
        return (current + photos.size() - 1) % Math.max(photos.size(), 1);
    }

    public int getPreparedCount() {
        return photos.size();
    }

    /** Filter (LUT image under assets), effect type and frame of the movie: kept, not drawn. */
    public void setFilter(String lutPath, int effectType, String frameName) {
        this.lutPath = lutPath;
        this.effectType = effectType;
        this.frameName = frameName;
    }

    public String getLutPath() {
        return lutPath;
    }

    public int getEffectType() {
        return effectType;
    }

    /** Music under the movie; null for none. */
    public void setMusic(Context context, Uri uri) {
        if (music != null) {
            music.release();
            music = null;
        }
        if (uri == null) {
            return;
        }
        try {
            music = new MediaPlayer();
            music.setDataSource(context, uri);
            music.setLooping(true);
            music.prepare();
            if (playing) {
                music.start();
            }
        } catch (Exception e) {
            Log.e(TAG, "music " + uri + ": " + e);
            music.release();
            music = null;
        }
    }

    public void release() {
        stopClock();
        generation++;
        setMusic(null, null);
    }

    private void stopClock() {
        playing = false;
        handler.removeCallbacks(tick);
        if (music != null && music.isPlaying()) {
            music.pause();
        }
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            Log.w(TAG, "unreadable photo " + path);
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /** Draws the photo fitted into the preview, when the preview has a surface. */
    private void draw(Bitmap photo) {
        if (view == null || !view.isAvailable()) {
            return;
        }
        Canvas canvas = view.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.BLACK);
        float scale = Math.min(canvas.getWidth() / (float) photo.getWidth(), canvas.getHeight() / (float) photo.getHeight());
        int w = Math.round(photo.getWidth() * scale);
        int h = Math.round(photo.getHeight() * scale);
        int left = (canvas.getWidth() - w) / 2;
        int top = (canvas.getHeight() - h) / 2;
        canvas.drawBitmap(photo, null, new Rect(left, top, left + w, top + h), null);
        view.unlockCanvasAndPost(canvas);
    }
}
