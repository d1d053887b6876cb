// Stands in for the events of an ad session, copied by R8 into events.
package events;

public enum SessionEvent {
    UNREGISTERED
}
