// Stands in for a block transform of a cipher circuit, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

/**
 * R8 merged implementers that name this one method differently (transform, transformBlocks,
 * processBlock); each name is a default that does nothing, and every implementer overrides its own.
 */
public interface BlockTransform {
    default void transform(byte[] in, byte[] out) {
    }

    default void transformBlocks(byte[] in, byte[] out) {
    }

    default void processBlock(byte[] in, byte[] out) {
    }
}
