// Stands in for an outlined string-concatenation helper (a + b) that R8 put in j.
package j;

public final class PathJoiner {
    private PathJoiner() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
