/*
 * Contract for decoding a source into a sized Glide Resource; canHandle reports whether decode
 * applies.
 */
package app.option;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface Decoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;

    boolean canHandle(T source, Options options) throws IOException;
}
