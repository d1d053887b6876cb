package app.option;

import java.io.IOException;

import resource.Resource;

public interface Decoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;

    boolean canHandle(T source, Options options) throws IOException;
}
