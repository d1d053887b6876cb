package encoding;

/** Stand-in for Firebase's transport encoding (recovered under this name): a named encoding. */
public final class Encoding {
    /**
     * Compared by identity, not by name as transport's Encoding is.
     */
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
