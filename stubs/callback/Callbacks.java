package callback;

/** Stand-in for a Firebase callback type (recovered under this name) that the merged observer is declared with. */
public class Callbacks {
    public interface ValueCallback {
    }
}
