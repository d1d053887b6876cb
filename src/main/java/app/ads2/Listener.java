/*
 * Receives a result with its info, an error status, or progress values.
 */
package app.ads2;

public interface Listener<S> {
    void handleResult(S result, ResultInfo info);
    void handleError(S status);
    void handleProgress(S status, int progress);
}
