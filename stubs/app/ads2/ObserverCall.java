// Stands in for the listener-call interface of the ad SDK (deliver one held event to an observer), copied by R8 into app.ads2.
package app.ads2;

/**
 * R8 merged implementers that name this one method differently (deliver, dispatch, stopUpdates,
 * shutdown); each name is a default that does nothing, and every implementer overrides its own.
 */
public interface ObserverCall {
    default void deliver(Object observer) {
    }

    default void dispatch(Object observer) {
    }

    default void stopUpdates(Object target) {
    }

    default void shutdown(Object target) {
    }
}
