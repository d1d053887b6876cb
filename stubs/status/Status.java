// Stands in for a four-valued status enum of the ad SDK, copied by R8 into status.
package status;

/** Constants in their declared order; their numeric values are the ordinals. */
public enum Status {
    STATUS_0,
    STATUS_1,
    STATUS_2,
    STATUS_3
}
