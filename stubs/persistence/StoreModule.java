package persistence;

/** Stand-in for a Firebase dependency-injection module (recovered under this name). */
public interface StoreModule {
    Object provide();
}
