/*
 * Collects unrelated helpers: launching a coroutine from a scope with mask-driven defaults,
 * hash-table sizing, padding an AnimatorSet to its longest child, and converting maps, statuses
 * and request data. They share no state, and only INSTANCE lives in the companion. launchJob
 * merges the scope and given contexts and adds the shared dispatcher when no interceptor is
 * present. It then builds a lazy or standard coroutine and starts it in one of four ways. The set
 * and capacity helpers pick container sizes from the expected element count.
 */
package ads.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import coroutine.AbstractCoroutine
import coroutine.Coroutine
import coroutine.CoroutineDispatcher
import coroutine.CoroutineDispatcherHolder
import coroutine.CoroutineScope
import coroutine.DebugFlags
import coroutine.LazyCoroutine
import coroutine.StandardCoroutine
import app.melnebex.restoreThreadContext
import app.melnebex.updateThreadContext
import adinternal.AdRequestData
import adinternal.SwitchMaps
import adsdk.AdLogger
import androidx.collection.ArraySet
import requests.RequestInfo
import settings.AppGlobalSettings
import status.Status
import versions.VersionInfo
import versions.VersionProvider
import versions.Versions
import java.util.Collections
import java.util.Date
import java.util.HashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

open class CoroutineUtils : VersionProvider {

    /**
     * Reads the global settings provider's value and returns it converted to Int, boxed as Any;
     * Versions.current is read but its value plays no part in the result.
     */
    override fun get(): Any {
        val current: VersionInfo = Versions.current
        return AppGlobalSettings.provider.get().value().toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = CoroutineUtils()

        // Bits of mask mark defaulted parameters: 1 for context, 2 for start.
        // Start modes: 1 cancellable start, 2 lazy, 3 start on the intercepted continuation, 4 run in the caller's thread.
        @JvmStatic
        fun launchJob(
            scope: CoroutineScope,
            context: CoroutineContext,
            start: Int,
            block: suspend CoroutineScope.() -> Unit,
            mask: Int,
            marker: Any?,
        ): Coroutine {
            // Defaults are applied before anything else, so a set bit overrides whatever was
            // passed: with mask 3, context becomes EmptyCoroutineContext and start becomes 1,
            // whatever values the caller gave.
            var jobContext = context
            var startMode = start
            if ((mask and 1) != 0) {
                jobContext = EmptyCoroutineContext
            }
            if ((mask and 2) != 0) {
                startMode = 1
            }
            val debug = DebugFlags.enabled
            // The scope's context comes first, so elements in the passed context replace
            // same-keyed elements of the scope's.
            var newContext = scope.coroutineContext + jobContext
            val dispatcher: CoroutineDispatcher = CoroutineDispatcherHolder.dispatcher
            // The shared dispatcher is added only when neither the scope nor the passed context
            // supplies a ContinuationInterceptor, so an explicit dispatcher always wins.
            if (newContext !== dispatcher && newContext[ContinuationInterceptor] == null) {
                newContext += dispatcher
            }
            // Only mode 2 gets a LazyCoroutine, which keeps the block to run later; every other
            // mode gets a StandardCoroutine that the when below starts at once.
            val coroutine: AbstractCoroutine<Unit> = if (startMode == 2) {
                LazyCoroutine(newContext, block)
            } else {
                StandardCoroutine(newContext, true)
            }
            when (startMode) {
                1 -> AdLogger.startCancellable(block, coroutine, coroutine, null, 4)
                // Lazy mode starts nothing here; the block stays with the LazyCoroutine.
                2 -> Unit
                // Creates the coroutine unintercepted and then intercepts it, so its first step is
                // handed to the context's interceptor rather than run inline.
                3 -> block.createCoroutineUnintercepted(coroutine, coroutine).intercepted().resume(Unit)
                4 -> {
                    // Mode 4 runs the block directly on the calling thread with the coroutine's
                    // thread context installed; the finally restores the previous context even
                    // when the block throws.
                    val value = try {
                        val coroutineContext = coroutine.context
                        val previousState = updateThreadContext(coroutineContext, null)
                        try {
                            @Suppress("UNCHECKED_CAST")
                            (block as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(coroutine, coroutine)
                        } finally {
                            restoreThreadContext(coroutineContext, previousState)
                        }
                    } catch (e: Throwable) {
                        // A throw from the block completes the coroutine exceptionally and returns
                        // it at once.
                        coroutine.resumeWithException(e)
                        return coroutine
                    }
                    // A suspended block resumes the coroutine itself later; any other returned
                    // value completes it immediately below.
                    if (value === COROUTINE_SUSPENDED) {
                        return coroutine
                    }
                    @Suppress("UNCHECKED_CAST")
                    (coroutine as Continuation<Any?>).resume(value)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            return coroutine
        }

        // Hash table capacity that holds the given number of entries at the default load factor.
        @JvmStatic
        fun hashCapacity(expectedSize: Int): Int {
            // Negative sizes come back unchanged; 0, 1 and 2 become 1, 2 and 3; 12 becomes
            // (int)(12 / 0.75 + 1) = 17; 1073741824 and above become Int.MAX_VALUE.
            var capacity = expectedSize
            if (capacity >= 0) {
                if (capacity < 3) {
                    capacity++
                } else if (capacity < 1073741824) {
                    capacity = (capacity / 0.75f + 1.0f).toInt()
                } else {
                    capacity = Int.MAX_VALUE
                }
            }
            return capacity
        }

        // Adds an empty animator spanning the longest animation so the set lasts at least that long.
        @JvmStatic
        fun playTogetherWithDuration(set: AnimatorSet, animators: MutableList<Animator>) {
            // The longest span counts start delay plus duration: children of 300 ms with 100 ms
            // delay and 350 ms with none give 400 ms.
            val size = animators.size
            var totalDuration = 0L
            for (i in 0 until size) {
                val animator = animators[i]
                val startDelay = animator.startDelay
                totalDuration = Math.max(totalDuration, animator.duration + startDelay)
            }
            // An empty list yields a single padding animator of 0 ms.
            val padding: Animator = ValueAnimator.ofInt(0, 0)
            padding.duration = totalDuration
            // The padding animator is inserted at index 0 of the caller's own list, so the list is
            // changed by this call.
            animators.add(0, padding)
            set.playTogether(animators)
        }

        @JvmStatic
        fun <K, V> toSingletonMap(map: Map<K, V>): Map<K, V> {
            // Takes the map's first entry by iteration order and ignores the rest; an empty map
            // makes next() throw NoSuchElementException.
            val entry = map.entries.iterator().next()
            // The returned map is immutable and holds exactly one entry.
            val singletonMap = Collections.singletonMap(entry.key, entry.value)
            return singletonMap
        }

        @JvmStatic
        fun statusValue(status: Status): Int = when (SwitchMaps.status[status.ordinal]) {
            2 -> 1
            3 -> 2
            4 -> 3
            else -> 0
        }

        @JvmStatic
        fun toRequestInfo(data: AdRequestData, flag: Boolean): RequestInfo {
            // Items are copied into a new HashSet, so later changes to data.items do not reach the
            // RequestInfo; null items stay null.
            val set = data.items?.let { HashSet(it) }
            // Code 1 becomes 2, code 2 becomes 3, and every other code becomes 1.
            val code = data.code
            val requestInfo = RequestInfo(
                Date(data.timeMillis),
                if (code != 1) (if (code != 2) 1 else 3) else 2,
                set,
                flag,
                data.extra
            )
            return requestInfo
        }

        // Small sizes use the compact set, larger ones a HashSet.
        @JvmStatic
        fun newSet(size: Int, compact: Boolean): MutableSet<Any?> {
            // The load factor matters only for the HashSet branch; for example, size 200 gives
            // HashSet(200, 0.75) when compact and ArraySet(200) when not.
            val loadFactor = if (compact) 0.75f else 1.0f
            // Compact sets use ArraySet up to 128 entries and otherwise a HashSet at load factor
            // 0.75; non-compact sets switch at 256 with load factor 1.0.
            return if (size <= (if (compact) 128 else 256)) ArraySet(size) else HashSet(size, loadFactor)
        }
    }
}
