// Stands in for the error of an ad request, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public class RequestException extends Exception {
    public final int errorCode;

    public RequestException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
