// Stands in for a session of the ad SDK's JavaScript engine, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class JsSession {
    public final JsEngine engine;

    public JsSession(JsEngine engine) {
        this.engine = engine;
    }
}
