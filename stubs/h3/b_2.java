// Stands in for Glide's Transition (com.bumptech.glide.request.transition), under its obfuscated name.
package h3;

public interface b_2<R> {
}
