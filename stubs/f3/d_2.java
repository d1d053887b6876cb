// Stands in for Glide's Request (com.bumptech.glide.request), under its obfuscated name.
package f3;

public interface d_2 {
}
