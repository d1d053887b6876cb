// Stands in for a one-argument transform (Guava Function as the SDK's futures use it), an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface Transformer {
    Object transform(Object input);
}
