// Stands in for the observer of Clearcut log events, copied by R8 into observers.
package observers;

public interface LogObserver {
}
