// Stands in for a stoppable update source of the ad SDK, copied by R8 into app.ads2.
package app.ads2;

public interface Updatable {
    void stop();
}
