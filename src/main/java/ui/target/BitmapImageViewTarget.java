package ui.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A target that wraps an {@link android.widget.ImageView} and displays resources with
 * {@link android.widget.ImageView#setImageBitmap(android.graphics.Bitmap)}.
 */
public class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {
  public BitmapImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  public void showResource(Bitmap resource) {
    view.setImageBitmap(resource);
  }
}
