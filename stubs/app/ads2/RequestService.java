// Stands in for the ad request service, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class RequestService {
    /** Runs one request. */
    public interface Executor {
        Object execute(AdRequest request, AdResponse response, AdConfig config) throws ProcessingException, CallFailedException;
    }

    public final Executor executor;

    public RequestService(Executor executor) {
        this.executor = executor;
    }
}
