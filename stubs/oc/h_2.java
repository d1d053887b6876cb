// Stands in for Kotlin's Unit, copied by R8 into oc.
package oc;

public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }
}
