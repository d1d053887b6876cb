/*
 * Glide encoder for resources that also reports which EncodeStrategy applies under the given
 * Options.
 */
package app.option;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

public interface Encoder<T> extends com.bumptech.glide.load.Encoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
