// Stands in for a failed service call, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public class CallFailedException extends Exception {
    public CallFailedException(String message) {
        super(message);
    }
}
