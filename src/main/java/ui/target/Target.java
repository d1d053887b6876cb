package ui.target;

import android.graphics.drawable.Drawable;

import ui.target.g_2;

import h3.b_2;

/**
 * A target that receives a loaded resource.
 *
 * @param <R> The type of resource that this target will receive.
 */
public interface Target<R> extends c3.i {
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
  void setRequest(f3.d_2 request);

  /**
   * Returns the request currently tracked by this target.
   */
  f3.d_2 getRequest();

  /**
   * Called to make request size callbacks through the passed in {@link g_2}.
   *
   * @param cb The {@link g_2} to be called with the target's size.
   */
  void getSize(g_2 cb);

  /**
   * Called to stop making request size callbacks to the specified {@link g_2}.
   *
   * @param cb The {@link g_2} to remove.
   */
  void removeCallback(g_2 cb);

  /**
   * Called when the request is completed and loaded successfully.
   *
   * @param resource The loaded resource.
   * @param transition Optional {@link b_2} to animate between images
   */
  void onResourceReady(R resource, b_2<? super R> transition);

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
