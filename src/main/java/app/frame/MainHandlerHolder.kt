/*
 * Builds Handlers for a Looper and, at initialization, tries to wrap an asynchronous main-looper
 * Handler in a HandlerBackedDispatcher. createHandler picks the API 28 factory method or the
 * three-argument constructor through reflection. It falls back to a plain Handler only when that
 * constructor does not exist.
 */
package app.frame

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerHolder {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching turns any reflection failure during object initialization into a null
        // dispatcher instead of an exception.
        val dispatcher: LooperDispatcher? = runCatching {
            HandlerBackedDispatcher(
                createHandler(
                    Looper.getMainLooper(),
                    true
                ),
                null,
                false
            )
        }.getOrNull()
    }

    // Prefers an asynchronous Handler and falls back to a plain one when none can be created.
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler = when {
        async -> when {
            Build.VERSION.SDK_INT >= 28 -> {
                // On API 28 and above, Handler.createAsync is called by reflection; failures here
                // propagate to the caller.
                val method = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                method.invoke(null, looper) as Handler
            }

            else -> runCatching {
                // Below API 28, the (Looper, Callback, boolean) constructor is looked up, and true
                // is passed as its third argument.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            }.fold(onSuccess = { constructor ->
                constructor.newInstance(
                    looper,
                    null,
                    true
                )
            }, onFailure = { throwable ->
                if (throwable is NoSuchMethodException) {
                    // Only a missing constructor falls back to a plain Handler; any other failure
                    // is rethrown.
                    Handler(looper)
                } else {
                    throw throwable
                }
            })
        }

        else -> Handler(looper)
    }
}
