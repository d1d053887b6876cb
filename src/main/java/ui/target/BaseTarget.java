package ui.target;

import android.graphics.drawable.Drawable;

import f3.k_2;

import ui.target.g_2;

import j3.j_2;

/** A base {@link Target} implementation that requests the original size. */
public abstract class BaseTarget<R> implements Target<R> {
  public f3.d_2 request;

  public final int width;
  public final int height;

  /**
   * Always asks for the original size. The check has to pass with SIZE_ORIGINAL for both
   * dimensions, or construction throws.
   */
  public BaseTarget() {
    // 这里必须为 true
    if (!j_2.j(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)) {
      throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
              + " but given width: " + SIZE_ORIGINAL + " and height: " + SIZE_ORIGINAL);
    }
    width = SIZE_ORIGINAL;
    height = SIZE_ORIGINAL;
  }

  /**
   * Callbacks are already ignored, is a no-op and calls to this method are ignored.
   */
  @Override
  public final void removeCallback(g_2 cb) {
    // callbacks are already ignored, we don't have to keep any references to them, so this is a
    // no-op.
  }

  @Override
  public final void setRequest(f3.d_2 request) {
    // Stores the request unchanged; null is allowed and means no request.
    this.request = request;
  }

  @Override
  public final void getSize(g_2 cb) {
    ((k_2) cb).c(width, height);
  }

  @Override
  public void D0() {
    // Default empty impl.
  }

  @Override
  public void i0() {
    // Default empty impl.
  }

  @Override
  public void onDestroy() {
    // Default empty impl.
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    // Default empty impl.
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    // Default empty impl.
  }

  @Override
  public final f3.d_2 getRequest() {
    return request;
  }
}
