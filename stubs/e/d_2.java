// Stands in for Kotlin's CloseableKt (kotlin.io), copied by R8 into e.
package e;

import java.io.Closeable;

public final class d_2 {
    /** closeFinally: closes after a use block; a close failure joins the block's own failure. */
    public static void e(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception closeFailure) {
            if (cause == null) {
                throw new IllegalStateException(closeFailure);
            }
            cause.addSuppressed(closeFailure);
        }
    }
}
