// Stands in for Kotlin's SuspendLambda (kotlin.coroutines.jvm.internal), copied by R8 into sc.
package sc;

import qc.d_2;

public abstract class h_2 extends c_2 {
    public final int arity;

    public h_2(int arity, d_2<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    /** create: a new run of the lambda that completes into the given continuation. */
    public abstract d_2<oc.h_2> a(Object value, d_2<?> completion);
}
