/*
 * Callbacks a host activity receives when the intro finishes or the paywall closes.
 */
package app.paywall;

public interface PaywallListener {
    void onIntroFinished();

    void onPaywallClosed(boolean purchased);
}
