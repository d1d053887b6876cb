// Stands in for a session request made on behalf of an engine, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class EngineSessionRequest extends SessionRequest {
    public EngineSessionRequest(Callback callback) {
        super(callback);
    }
}
