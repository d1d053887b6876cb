// Stands in for Google Play services' OnSuccessListener (com.google.android.gms.tasks), under the name the recovered code uses.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
