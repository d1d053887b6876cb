// Stands in for Glide's Encoder (com.bumptech.glide.load.Encoder), copied by R8 into app.option.
package app.option;

public interface BaseEncoder<T> {
}
