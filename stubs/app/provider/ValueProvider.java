package app.provider;

/** Declaration for a foreign role R8 merged into BannerAdapter. */
public interface ValueProvider {
    Object get();
}
