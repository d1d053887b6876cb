/*
 * Runnable that adds a fixed delta to the counter state its owner source targets; for example, a
 * value of 5 with delta 2 becomes 7.
 */
package app.ads2;

public final class CounterIncrementTask implements Runnable {
    public final CounterSource owner;
    public final int delta;

    public CounterIncrementTask(CounterSource owner, int delta, long timestamp) {
        this.owner = owner;
        this.delta = delta;
    }

    @Override
    public final void run() {
        ((CounterState) this.owner.target).value += this.delta;
    }
}
