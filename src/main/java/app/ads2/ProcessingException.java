/*
 * Checked exception that only wraps another throwable as its cause.
 */
package app.ads2;

public final class ProcessingException extends Exception {
    public ProcessingException(Throwable throwable) {
        super(throwable);
    }
}
