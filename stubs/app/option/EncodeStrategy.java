// Stands in for Glide's EncodeStrategy (com.bumptech.glide.load.EncodeStrategy), copied by R8 into app.option.
package app.option;

public enum EncodeStrategy {
    SOURCE,
    TRANSFORMED,
    NONE
}
