// Stands in for Kotlin's ResultKt (kotlin), copied by R8 into y9.
package y9;

import kotlin.Result;

public final class e_2 {
    /** throwOnFailure: a coroutine resumed with a failure throws it instead of running on. */
    public static void g(Object result) {
        if (result instanceof Result.Failure) {
            Throwable failure = ((Result.Failure) result).exception;
            if (failure instanceof RuntimeException) {
                throw (RuntimeException) failure;
            }
            throw new IllegalStateException(failure);
        }
    }
}
