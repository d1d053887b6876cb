/*
 * Chained call step that runs an ad request through the request service's executor, together with
 * the stored response and config. Only the four-argument constructor sets the service, request and
 * response, so call() needs an instance built that way.
 */
package app.ads2;

public final class ServiceCall implements ChainedCall {
    public final Object config;
    public Object service;
    public Object request;
    public Object response;

    /**
     * Stores only the source spec, as config.
     */
    public ServiceCall(SourceSpec source, DestinationSpec dest) {
        this.config = source;
    }

    public ServiceCall(RequestService service, AdRequest request, AdResponse response, AdConfig config) {
        this.service = service;
        this.request = request;
        this.response = response;
        this.config = config;
    }

    @Override
    public Object call(Object unused) throws ProcessingException, CallFailedException {
        // Ignores its input; checked exceptions from the executor pass straight to the caller.
        return ((RequestService) service).executor.execute((AdRequest) request, (AdResponse) response, (AdConfig) config);
    }
}
