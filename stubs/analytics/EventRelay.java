package analytics;

import sync.Guard;

/** Stand-in for Firebase Analytics' event relay (recovered under this name): forwards events to its target. */
public class EventRelay {
    public Guard.Section target;
}
