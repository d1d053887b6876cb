package app.option;

import resource.Resource;

public interface Encoder<T> extends BaseEncoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
