// Stands in for the ad SDK's listener of the content-URL opt-out, copied by R8 into listeners.
package listeners;

public interface ContentUrlListener {
    void setContentUrlOptedOut(boolean optedOut);
}
