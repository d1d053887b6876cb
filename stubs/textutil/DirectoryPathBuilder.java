// Stands in for an outlined string-concatenation helper (new StringBuilder(prefix)) that R8 put in textutil.
package textutil;

public final class DirectoryPathBuilder {
    private DirectoryPathBuilder() {
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
