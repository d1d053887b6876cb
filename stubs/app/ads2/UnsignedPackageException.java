// Stands in for the APK signature verifier's SignatureNotFoundException, copied by R8 into app.ads2.
package app.ads2;

public final class UnsignedPackageException extends Exception {
    public UnsignedPackageException(String message) {
        super(message);
    }
}
