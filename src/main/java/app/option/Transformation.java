/*
 * Declares a Glide Key whose implementations turn a resource of type T into another for a given
 * width and height.
 */
package app.option;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * As a Key, each implementation must also supply updateDiskCacheKey for Glide's cache.
 */
public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int width, int height);
}
