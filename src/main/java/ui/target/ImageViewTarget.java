package ui.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import ui.target.i;

import h3.b_2;

public abstract class ImageViewTarget<Z> extends i<ImageView, Z> {
  public Animatable animatable;

  public ImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  public void D0() {
    // Restarts the animated resource kept by setResource, if there is one.
    if (animatable != null) {
      animatable.start();
    }
  }

  @Override
  public void onResourceReady(Z resource, b_2<? super Z> glideAnimation) {
    // The transition argument is ignored; the resource is shown directly.
    setResource(resource);
  }

  @Override
  public void i0() {
    if (animatable != null) {
      animatable.stop();
    }
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    // Clearing first drops any animatable. The error drawable is then shown without being tracked
    // or started.
    setResource(null);
    ((ImageView) o).setImageDrawable(errorDrawable);
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    setResource(null);
    ((ImageView) o).setImageDrawable(placeholder);
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    p.a();
    if (animatable != null) {
      // The animation is stopped before setResource(null) drops the reference to it.
      animatable.stop();
    }
    setResource(null);
    ((ImageView) o).setImageDrawable(placeholder);
  }

  public final void setResource(Z resource) {
    // The resource is shown before it is started. A non-animated resource clears the kept
    // animatable.
    showResource(resource);
    // Animated resources are started and kept for the lifecycle callbacks.
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      animatable = null;
    }
  }

  /**
   * Subclasses should implement this method to set the drawable on the wrapped
   * view.
   *
   * @param resource The new resource.
   */
  public abstract void showResource(Z resource);
}
