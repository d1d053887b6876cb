// Stands in for a finishable service of the ad SDK, copied by R8 into app.service.
package app.service;

public interface Service {
    void finish();
}
