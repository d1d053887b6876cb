// Stands in for Glide's ViewTarget (com.bumptech.glide.request.target), copied by R8 into ui.target.
package ui.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** o: the view, p: the size determiner that waits for its layout. */
public abstract class i<T extends View, Z> implements Target<Z> {
    public final T o;
    public final SizeDeterminer p;
    private f3.d_2 request;

    public i(T view) {
        this.o = view;
        this.p = new SizeDeterminer(view);
    }

    /** Hands the view's size to callbacks once it has one. */
    public static final class SizeDeterminer {
        public final View view;
        public final List<g_2> callbacks = new ArrayList<>();

        public SizeDeterminer(View view) {
            this.view = view;
        }

        public void getSize(g_2 cb) {
            int width = view.getWidth();
            int height = view.getHeight();
            if (width > 0 && height > 0) {
                ((f3.k_2) cb).c(width, height);
            } else if (!callbacks.contains(cb)) {
                callbacks.add(cb);
            }
        }

        /** clearCallbacksAndListener. */
        public void a() {
            callbacks.clear();
        }
    }

    @Override
    public void getSize(g_2 cb) {
        p.getSize(cb);
    }

    @Override
    public void removeCallback(g_2 cb) {
        p.callbacks.remove(cb);
    }

    @Override
    public void setRequest(f3.d_2 request) {
        this.request = request;
    }

    @Override
    public f3.d_2 getRequest() {
        return request;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        p.a();
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void D0() {
    }

    @Override
    public void i0() {
    }

    @Override
    public void onDestroy() {
    }
}
