// Stands in for kotlinx.coroutines' CoroutineScope, Job, AbstractCoroutine, StandardCoroutine, LazyStandaloneCoroutine and CoroutineDispatcher, copied by R8 into coroutine.
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.startCoroutine

interface CoroutineScope {
    val coroutineContext: CoroutineContext
}

/** A launched coroutine (kotlinx Job). */
interface Coroutine {
    val isCompleted: Boolean
}

abstract class AbstractCoroutine<T>(parentContext: CoroutineContext, val active: Boolean) :
    Continuation<T>, CoroutineScope, Coroutine {
    override val context: CoroutineContext = parentContext
    override val coroutineContext: CoroutineContext get() = context

    /** The outcome, once the coroutine has completed. */
    @Volatile
    var result: Result<T>? = null

    override val isCompleted: Boolean get() = result != null

    /**
     * Only stores the outcome. Unlike kotlinx, no parent, handler or cancellation ever sees it.
     */
    override fun resumeWith(result: Result<T>) {
        this.result = result
    }
}

class StandardCoroutine(parentContext: CoroutineContext, active: Boolean) :
    AbstractCoroutine<Unit>(parentContext, active)

/** Keeps the block until start() is called. */
class LazyCoroutine(parentContext: CoroutineContext, private val block: suspend CoroutineScope.() -> Unit) :
    AbstractCoroutine<Unit>(parentContext, false) {
    fun start() {
        // Runs the block inline, and runs it anew on each call. Kotlinx starts a lazy coroutine
        // only once, through its dispatcher.
        block.startCoroutine(this, this)
    }
}

abstract class CoroutineDispatcher : kotlinx.coroutines.CoroutineDispatcher()

object CoroutineDispatcherHolder {
    /** The shared default dispatcher: runs blocks on kotlinx's Dispatchers.Default pool. */
    @JvmField
    val dispatcher: CoroutineDispatcher = object : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            kotlinx.coroutines.Dispatchers.Default.dispatch(context, block)
        }
    }
}

object DebugFlags {
    /** On when the system property kotlinx.coroutines.debug is "on". */
    @JvmField
    val enabled: Boolean = System.getProperty("kotlinx.coroutines.debug") == "on"
}
