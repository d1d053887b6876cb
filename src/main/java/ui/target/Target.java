package ui.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

/**
 * A target that receives a loaded resource.
 *
 * @param <R> The type of resource that this target will receive.
 */
public interface Target<R> extends LifecycleListener {
  /**
   * Integer.MIN_VALUE is negative, so no real width or height can equal it. BaseTarget passes it
   * for both dimensions to request the resource's original size. The size check accepts only
   * dimensions above zero or this value.
   */
  int SIZE_ORIGINAL = Integer.MIN_VALUE;

  /**
   * Sets the request currently tracked by this target.
   *
   * @param request The request associated with this target or {@code null} if no request is
   *                associated with this target
   */
  void setRequest(Request request);

  /**
   * Returns the request currently tracked by this target.
   */
  Request getRequest();

  /**
   * Called to make request size callbacks through the passed in {@link SizeReadyCallback}.
   *
   * @param cb The {@link SizeReadyCallback} to be called with the target's size.
   */
  void getSize(SizeReadyCallback cb);

  /**
   * Called to stop making request size callbacks to the specified {@link SizeReadyCallback}.
   *
   * @param cb The {@link SizeReadyCallback} to remove.
   */
  void removeCallback(SizeReadyCallback cb);

  /**
   * Called when the request is completed and loaded successfully.
   *
   * @param resource The loaded resource.
   * @param transition Optional {@link Transition} to animate between images
   */
  void onResourceReady(R resource, Transition<? super R> transition);

  /**
   * Called when the target is cleared.
   *
   * @param placeholder The drawable to display, or {@code null}.
   */
  void onLoadCleared(Drawable placeholder);

  /**
   * Called if the load fails.
   *
   * @param errorDrawable The drawable to display, or {@code null}.
   */
  void onLoadFailed(Drawable errorDrawable);

  /**
   * Called before the request begins to load.
   *
   * @param placeholder The placeholder drawable to display, or {@code null}.
   */
  void onLoadStarted(Drawable placeholder);
}
