// Stands in for the measurement API's result listener (IEventHandlerProxy-like), copied by R8 into measurementapi.
package measurementapi;

public interface ResultListener {
    void onResult(Object value);
}
