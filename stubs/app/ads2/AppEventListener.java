// Stands in for the app event listener, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface AppEventListener {
    void dispatchAppEvent();
}
