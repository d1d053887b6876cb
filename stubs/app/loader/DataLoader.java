package app.loader;

/** Declaration for a foreign role R8 merged into BannerAdapter (a loader's value callback). */
public interface DataLoader {
    interface Callback {
        Object getValue();
    }
}
