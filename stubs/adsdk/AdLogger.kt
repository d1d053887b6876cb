// Stands in for kotlinx.coroutines' startCoroutineCancellable (with its default-argument mask), which R8 moved into adsdk.AdLogger.
package adsdk

import coroutine.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

object AdLogger {
    /** Bit 4 of mask: onCancellation defaults to null. */
    @JvmStatic
    fun startCancellable(
        block: suspend CoroutineScope.() -> Unit,
        receiver: CoroutineScope,
        completion: Continuation<Unit>,
        onCancellation: ((Throwable) -> Unit)?,
        mask: Int,
    ) {
        try {
            // Ignores onCancellation and mask; kotlinx.coroutines resumes cancellably and honours
            // a job cancelled before it starts.
            block.createCoroutineUnintercepted(receiver, completion).intercepted().resume(Unit)
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
        }
    }
}
