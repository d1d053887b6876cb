/*
 * run casts target to VideoOnboardingFragment, so any other target throws ClassCastException. It
 * then animates titleLabel's alpha to 1 over 1000 ms, starting from whatever alpha it has.
 */
package app.onboarding;

/**
 * VideoOnboardingFragment.onResume posts it with kind 1 at 500 ms, before the body and button
 * fade-ins: it fades in the page title.
 */
public final class DelayedFadeTitleRunnable implements Runnable {

    public final Object target;

    public final int kind;

    public DelayedFadeTitleRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((VideoOnboardingFragment) target).titleLabel.animate().alpha(1.0f).setDuration(1000);
    }
}
