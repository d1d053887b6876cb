package ui.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

/** A base {@link Target} implementation that requests the original size. */
public abstract class BaseTarget<R> implements Target<R> {
  public Request request;

  public final int width;
  public final int height;

  /**
   * Always asks for the original size. The check has to pass with SIZE_ORIGINAL for both
   * dimensions, or construction throws.
   */
  public BaseTarget() {
    // 这里必须为 true
    if (!Util.isValidDimensions(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)) {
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
  public final void removeCallback(SizeReadyCallback cb) {
    // callbacks are already ignored, we don't have to keep any references to them, so this is a
    // no-op.
  }

  @Override
  public final void setRequest(Request request) {
    // Stores the request unchanged; null is allowed and means no request.
    this.request = request;
  }

  @Override
  public final void getSize(SizeReadyCallback cb) {
    ((SingleRequest) cb).onSizeReady(width, height);
  }

  @Override
  public void onStart() {
    // Default empty impl.
  }

  @Override
  public void onStop() {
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
  public final Request getRequest() {
    return request;
  }
}
