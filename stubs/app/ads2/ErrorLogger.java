// Stands in for the ad SDK's error reporter interface, copied by R8 into app.ads2.
package app.ads2;

public interface ErrorLogger {
    /** Reports an error for the given share of events (percent). */
    void logThrottled(Throwable error, String message, float percent);

    void logMessage(Throwable error, String message);
}
