// Stands in for the result details of a listener call, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class ResultInfo {
    public final int code;
    public final String message;

    public ResultInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
