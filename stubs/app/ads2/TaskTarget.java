// Stands in for the owner reference of a posted task, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class TaskTarget {
    public final Object owner;

    public TaskTarget(Object owner) {
        this.owner = owner;
    }
}
