/*
 * Collects shared helpers: a class that serves several callback interfaces by acting on the object
 * it is given, or by doing nothing, plus an APK signing check and companion utilities. The
 * utilities cover retry back-off, copying a collection into an array, reading a stream through a
 * buffer pool and mixing integer bits. The signing check takes the first certificate of the single
 * verifier result, hashes it with SHA-256 and compares it to the stored digests. The array helpers
 * cope with iterators that yield more or fewer elements than size reported.
 */
package app.ads2

import android.os.Build
import app.apk.ApkVerifier
import app.core.IntHolder
import app.config.FlagDefaults
import app.config.FlagSet
import app.config.RetryPolicy
import app.service.Service
import app.settings.FlagValues
import com.caltefen.fitpix.slideshow.R
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.Arrays

/**
 * Both logging overrides are empty, so an instance used as an ErrorLogger discards every message.
 */
class HelperUtils : Resolver, ErrorLogger, ObserverCall, RetryPolicy {

    override fun resolve(): Any? {
        val defaults : FlagSet = FlagDefaults.defaults
        return FlagValues.instance.get().value()
    }

    override fun logThrottled(error: Throwable?, msg: String?, percent: Float) {
    }

    override fun logMessage(error: Throwable?, msg: String?) {
    }

    /**
     * The cast is unchecked, so a target that is not an Updatable (or a Service, below) throws
     * ClassCastException.
     */
    override fun stopUpdates(target: Any?) {
        val updatable = target as Updatable
        updatable.stop()
    }

    override fun shutdown(target: Any?) {
        val service = target as Service
        service.finish()
    }

    @Throws(GeneralSecurityException::class)
    fun verifySignature(apkFile: File): Boolean {
        val apkFilePath = apkFile.absolutePath

        // Every verifier failure is rethrown as GeneralSecurityException, so callers only need to
        // handle that one checked type.
        val result = try {
            ApkVerifier.verify(apkFilePath)
        } catch (unsigned: UnsignedPackageException) {
            throw GeneralSecurityException("Package is not signed", unsigned)
        } catch (e: IOException) {
            throw GeneralSecurityException("Failed to verify signatures", e)
        } catch (e: RuntimeException) {
            throw GeneralSecurityException("Failed to verify signatures", e)
        }

        // Only a result with exactly one entry passes, and the first certificate of that entry is
        // the one hashed.
        if (result.size != 1) {
            throw GeneralSecurityException("APK has more than one signature.")
        }
        val signingCert = result[0][0]

        val f = MessageDigest.getInstance("SHA-256")
        val digest = f.digest(signingCert.encoded)
        // The release digest is accepted on any build; the debug digest only counts when
        // Build.TYPE is not "user".
        return Arrays.equals(releaseSignatureDigest, digest) || ("user" != Build.TYPE && Arrays.equals(debugSignatureDigest, digest))
    }

    companion object {
        @JvmField
        val nullReporter: ErrorLogger = HelperUtils()
        @JvmField
        val registry = Registry()
        @JvmField
        val intHolderOne = IntHolder(1)
        @JvmField
        val intHolderTwo = IntHolder(2)
        @JvmField
        val defaultListener: ObserverCall = HelperUtils()
        @JvmField
        val eventSink = EventSink()

        @JvmField
        val releaseSignatureDigest =
            byteArrayOf(61, 122, 18, 35, 1, -102, -93, -99, -98, -96, -29, 67, 106, -73, -64, -119, 107, -5, 79, -74, 121, -12, -34, 95, -25, -62, 63, 50, 108, -113, -103, 74)
        @JvmField
        val debugSignatureDigest =
            byteArrayOf(16, 57, 56, -18, 69, 55, -27, -98, -114, -25, -110, -10, 84, 80, 79, -72, 52, 111, -58, -77, 70, -48, -69, -60, 65, 95, -61, 57, -4, -4, -114, -63)
        @JvmField
        val shimmerAttributes =
            intArrayOf(R.attr.shimmer_auto_start, R.attr.shimmer_base_alpha, R.attr.shimmer_base_color, R.attr.shimmer_clip_to_children, R.attr.shimmer_colored, R.attr.shimmer_direction, R.attr.shimmer_dropoff, R.attr.shimmer_duration, R.attr.shimmer_fixed_height, R.attr.shimmer_fixed_width, R.attr.shimmer_height_ratio, R.attr.shimmer_highlight_alpha, R.attr.shimmer_highlight_color, R.attr.shimmer_intensity, R.attr.shimmer_repeat_count, R.attr.shimmer_repeat_delay, R.attr.shimmer_repeat_mode, R.attr.shimmer_shape, R.attr.shimmer_tilt, R.attr.shimmer_width_ratio)

        @JvmField
        val instance = HelperUtils()

        @JvmStatic
        @Throws(RetryTimeoutException::class)
        fun retryWithBackoff(msg: String, retryable: Retryable, error: RetryTimeoutException) {
            // With attempts starting at 0, the first call raises it to 1 and logs a retry line
            // with the old timeout. A later call pushes attempts past 1 and throws the supplied
            // error, which is logged as a give-up and rethrown, so each state allows one retry.
            with(retryable.retryState) {
                val oldTimeout : Int = timeout
                try {
                    val currentAttempts : Int = ++attempts
                    // Multiplying by 1.0f and adding the old value doubles the timeout, for
                    // example from 2500 to 5000, and this is stored even when the call then gives
                    // up.
                    timeout = (oldTimeout * (1.0f)).toInt() + oldTimeout
                    if (currentAttempts > 1) {
                        throw error
                    }
                } catch (e: RetryTimeoutException) {
                    retryable.log(String.format("%s-timeout-giveup [timeout=%s]",
                        msg, oldTimeout
                    ))
                    throw e
                }
                retryable.log(String.format("%s-retry [timeout=%s]",
                    msg, oldTimeout
                ))
            }
        }

        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            // Size only sets the first allocation; the loop follows the iterator, so a short run
            // returns a trimmed copy and a long run grows the array.
            val size : Int = collection.size
            return if (size != 0) {
                val iterator : Iterator<*> = collection.iterator()
                if (iterator.hasNext()) {
                    var array : Array<Any?> = arrayOfNulls<Any>(size)
                    var i : Int = 0
                    while (true) {
                        val n : Int = i + 1
                        array[i] = iterator.next()
                        if (n >= array.size) {
                            if (!iterator.hasNext()) {
                                return array
                            }
                            // The array grows by half, since ushr binds looser than the
                            // arithmetic: with n = 4, 13 ushr 1 is 6. If that is not above n, the
                            // capacity is pinned to 2147483645, and OutOfMemoryError is thrown
                            // only beyond that.
                            var newCapacity : Int = n * 3 + 1 ushr 1
                            if (newCapacity <= n) {
                                if (n >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newCapacity = 2147483645
                            }
                            array = array.copyOf(newCapacity)
                        } else if (!iterator.hasNext()) {
                            return array.copyOf(n)
                        }
                        i = n
                    }
                }
                // Reached when size was nonzero but the iterator yielded nothing.
                EMPTY_ARRAY
            } else
                EMPTY_ARRAY
        }

        @JvmStatic
        fun toArrayTyped(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            // The caller's array is filled in place when it is large enough; otherwise reflection
            // makes a new array with the same component type. With no elements, slot 0 is set to
            // null when it exists.
            val size : Int = collection.size
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator : Iterator<*> = collection.iterator()
                if (iterator.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var array2: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
                        array.javaClass.componentType,
                        size
                    ) as Array<Any?>
                    var n : Int = 0
                    while (true) {
                        val newI : Int = n + 1
                        array2[n] = iterator.next()
                        if (newI >= array2.size) {
                            if (!iterator.hasNext()) {
                                return array2
                            }
                            var newCapacity : Int = newI * 3 + 1 ushr 1
                            if (newCapacity <= newI) {
                                if (newI >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newCapacity = 2147483645
                            }
                            array2 = array2.copyOf(newCapacity)
                        } else if (!iterator.hasNext()) {
                            // If the caller's array was filled with room to spare, the slot after
                            // the last element is nulled to mark the end; a new array is trimmed
                            // to the exact count instead.
                            return if (array2 === array) {
                                array[newI] = null
                                array
                            } else {
                                array2.copyOf(newI)
                            }
                        }
                        n = newI
                    }
                }
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(stream: InputStream, i: Int, pool: ByteArrayPool): ByteArray {
            // Both the output stream, sized by i, and the 1024-byte read buffer draw on pool.
            val unsafeByteArrayOutputStream = PooledOutputStream(pool, i)
            var buf: ByteArray? = null
            return try {
                buf = pool.acquire(1024)
                while (true) {
                    val read : Int = stream.read(buf)
                    if (read == -1) {
                        break
                    }
                    unsafeByteArrayOutputStream.write(buf, 0, read)
                }
                unsafeByteArrayOutputStream.toByteArray()
            } finally {
                // Cleanup runs on both paths: the input is closed with failures only logged, buf
                // goes back to the pool (it is still null if acquire threw), and the output is
                // closed after its bytes were copied out.
                try {
                    stream.close()
                } catch (closeEx: IOException) {
                    Logger.warn("Error occurred when closing InputStream")
                }
                pool.release(buf)
                unsafeByteArrayOutputStream.close()
            }
        }

        @JvmStatic
        fun hashInt(i: Int): Int {
            // The products are computed in Long and cut with toInt, which keeps the low 32 bits
            // just as wrapping Int multiplication would; the steps are multiply, rotate left by
            // 15, then multiply again.
            var k : Int = Integer.rotateLeft(
                (i * -862048943L).toInt(),
                15
            )
            return (k * 461845907L).toInt()
        }
    }
}
