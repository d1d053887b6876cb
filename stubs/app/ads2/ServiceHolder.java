// Stands in for the service holding the request checker's supplier, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class ServiceHolder {
    public final Object checkerSupplier;

    public ServiceHolder(Object checkerSupplier) {
        this.checkerSupplier = checkerSupplier;
    }
}
