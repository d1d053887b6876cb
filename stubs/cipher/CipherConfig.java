// Stands in for an empty configuration type of the ad SDK's cipher code, copied by R8 into cipher.
package cipher;

public final class CipherConfig {
}
