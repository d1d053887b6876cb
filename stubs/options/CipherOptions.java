// Stands in for an empty options type of the ad SDK's cipher code, copied by R8 into options.
package options;

public final class CipherOptions {
}
