// Stands in for the error of an ad load, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
