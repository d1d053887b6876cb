// Stands in for Google Play services' OnSuccessListener-like result callback, copied by R8 into common.
package common;

public interface ResultCallback {
    void onSuccess(Object result);
}
