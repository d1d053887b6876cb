// Stands in for Guava's FutureCallback as the ad SDK copies it, copied by R8 into callbacks.
package callbacks;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
