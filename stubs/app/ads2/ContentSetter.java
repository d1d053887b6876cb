// Stands in for the setter of a native ad's media content, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface ContentSetter {
    void setMediaContent(adsclient.NativeMediaContent content);
}
