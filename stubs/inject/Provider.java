package inject;

/** Stand-in for a Firebase dependency-injection provider (recovered under this name). */
public interface Provider {
    Object get();
}
