package app.paywall;

public interface PaywallListener {
    void dismiss();

    void setCloseEnabled(boolean enabled);
}
