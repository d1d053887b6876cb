// Stands in for the holder of a JavaScript engine reference, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class EngineHolder {
    public final JsEngine engine;

    public EngineHolder(JsEngine engine) {
        this.engine = engine;
    }
}
