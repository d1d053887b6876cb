// Stands in for Kotlin's DebugMetadata annotation (kotlin.coroutines.jvm.internal), copied by R8 into sc.
package sc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
    /** The class the coroutine belongs to. */
    String c();

    /** Its source file. */
    String f();

    /** The source line of each suspension point. */
    int[] l();

    /** The suspending method. */
    String m();
}
