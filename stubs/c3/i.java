// Stands in for Glide's LifecycleListener (com.bumptech.glide.manager), under its obfuscated name.
package c3;

public interface i {
    /** onStart. */
    void D0();

    /** onStop. */
    void i0();

    void onDestroy();
}
