// Stands in for Volley's TimeoutError (as the ad SDK copies it), copied by R8 into app.ads2.
package app.ads2;

public class RetryTimeoutException extends Exception {
    public RetryTimeoutException() {
    }
}
