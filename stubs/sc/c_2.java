// Stands in for Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal), copied by R8 into sc.
package sc;

import qc.d_2;

public abstract class c_2 implements d_2<Object> {
    public final d_2<Object> completion;

    public c_2(d_2<Object> completion) {
        this.completion = completion;
    }

    /** invokeSuspend: runs the coroutine on from where it stopped, with the value it resumes with. */
    public abstract Object i(Object result);
}
