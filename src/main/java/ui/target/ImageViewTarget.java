/*
 * Shows Glide load results in an ImageView and drives animated drawables through the lifecycle.
 * Every resource change goes through setResource, which passes the value to the subclass's
 * showResource and remembers it when it is Animatable, so onStart and onStop can resume or pause
 * that object. The placeholder, error and cleared states first set the resource to null, which
 * drops the animatable, and then draw the given drawable directly.
 */
package ui.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
  public Animatable animatable;

  public ImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  public void onStart() {
    if (animatable != null) {
      animatable.start();
    }
  }

  @Override
  public void onResourceReady(Z resource, Transition<? super Z> glideAnimation) {
    setResource(resource);
  }

  @Override
  public void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    setResource(null);
    view.setImageDrawable(errorDrawable);
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    setResource(null);
    view.setImageDrawable(placeholder);
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    sizeDeterminer.clearCallbacksAndListener();
    if (animatable != null) {
      // Stopped here because setResource(null) below only drops the reference and does not stop
      // the animation.
      animatable.stop();
    }
    setResource(null);
    view.setImageDrawable(placeholder);
  }

  public final void setResource(Z resource) {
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
