package ui.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A target that displays a {@link Drawable} in an {@link ImageView} using
 * {@link android.widget.ImageView#setImageDrawable(android.graphics.drawable.Drawable)}.
 */
public class DrawableImageViewTarget extends ImageViewTarget<Drawable> {
  public DrawableImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  public void showResource(Drawable resource) {
    view.setImageDrawable(resource);
  }
}
