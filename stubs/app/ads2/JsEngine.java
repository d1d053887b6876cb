// Stands in for the ad SDK's JavaScript engine, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public class JsEngine {
    private boolean released;

    public JsSession newSession() {
        if (released) {
            throw new IllegalStateException("JS engine released");
        }
        return new JsSession(this);
    }

    public void release() {
        released = true;
    }
}
