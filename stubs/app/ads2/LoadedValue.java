// Stands in for a loaded value that must be released once taken, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class LoadedValue {
    public Object value;

    public LoadedValue(Object value) {
        this.value = value;
    }

    public void release() {
        value = null;
    }
}
