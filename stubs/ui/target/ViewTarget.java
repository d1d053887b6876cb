// Stands in for Glide's ViewTarget (com.bumptech.glide.request.target), copied by R8 into ui.target.
package ui.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewTarget<T extends View, Z> implements Target<Z> {
    public final T view;
    public final SizeDeterminer sizeDeterminer;
    private Request request;

    public ViewTarget(T view) {
        this.view = view;
        this.sizeDeterminer = new SizeDeterminer(view);
    }

    /** Hands the view's size to callbacks once it has one. */
    public static final class SizeDeterminer {
        public final View view;
        public final List<SizeReadyCallback> callbacks = new ArrayList<>();

        public SizeDeterminer(View view) {
            this.view = view;
        }

        public void getSize(SizeReadyCallback cb) {
            int width = view.getWidth();
            int height = view.getHeight();
            if (width > 0 && height > 0) {
                cb.onSizeReady(width, height);
            } else if (!callbacks.contains(cb)) {
                callbacks.add(cb);
            }
        }

        public void clearCallbacksAndListener() {
            callbacks.clear();
        }
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        sizeDeterminer.getSize(cb);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
        sizeDeterminer.callbacks.remove(cb);
    }

    @Override
    public void setRequest(Request request) {
        // Glide keeps the request as a tag on the view; this stub holds it only in this object.
        this.request = request;
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        sizeDeterminer.clearCallbacksAndListener();
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
