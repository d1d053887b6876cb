package app.melnebex

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

//
// Object used to signal that thread has no thread elements
//
val noThreadElements = Marker("NO_THREAD_ELEMENTS")

//
//  Updates the thread context elements of the context and returns the state needed to restore them.
//
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A caller may pass the count from an earlier countElements call so the context is not folded
    // again.
    @Suppress("NAME_SHADOWING")
    val oldState = oldState ?: countElements(context)
    // With no thread context elements, the marker makes restoreThreadContext return at once.
    if (oldState == 0) return noThreadElements
    // An Int count here is always at least 2, because countElements returns a lone element itself.
    if (oldState is Int) {
        return context.fold(ThreadState(context, oldState)) { state, element ->
            if (element !is ThreadContextElement<*>) return@fold state

            @Suppress("UNCHECKED_CAST")
            element as ThreadContextElement<Any?>

            val oldValue = element.updateThreadContext(context)
            // Old values are stored in fold order. restoreThreadContext undoes them in reverse, so
            // the first element updated is restored last.
            state.values[state.index] = oldValue

            state.elements[state.index++] = element
            state
        }
    } else {
        // With a single element, its own old value is the state and no ThreadState is allocated.
        @Suppress("UNCHECKED_CAST")
        val ctx2 = oldState as ThreadContextElement<Any?>
        return ctx2.updateThreadContext(context)
    }
}

//
//  Counts the ThreadContextElements in the chain; a single element is returned itself instead of a count
//
fun countElements(context: CoroutineContext): Any {
    return context.fold<Any>(0) { countOrElement, element ->
        if (element is ThreadContextElement<*>) {
            val count = countOrElement as? Int ?: 1
            if (count == 0) element else count + 1
        } else countOrElement
    }
}

//
//  Restores the thread context elements from the state returned by updateThreadContext.
//
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return
    if (oldState is ThreadState) {
        for (i in oldState.elements.size - 1 downTo 0) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // The single element is the first ThreadContextElement in fold order, the same one
        // updated. The !! relies on the context still holding it.
        @Suppress("UNCHECKED_CAST")
        val element = context.fold<ThreadContextElement<Any?>?>(null) { found, element ->
            found ?: element as? ThreadContextElement<Any?>
        }!!
        element.restoreThreadContext(context, oldState)
    }
}
