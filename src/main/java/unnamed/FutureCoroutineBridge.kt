/*
 * Links a coroutine's outcome to a CompletableFuture. Normal completion completes the future with
 * the value, and cancellation or failure completes it exceptionally.
 */
package unnamed

import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine

internal class FutureCoroutineBridge(
    context: CoroutineContext,
    private val future: CompletableFuture<Any?>
) : AbstractCoroutine<Any?>(context, true, true), BiFunction<Any?, Throwable?, Unit> {
    override fun onCompleted(value: Any?) {
        FutureCompat.complete(future, value)
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        FutureCompat.completeExceptionally(future, cause)
    }

    /**
     * Ignores both arguments, and every call cancels the coroutine.
     */
    override fun apply(result: Any?, exception: Throwable?) {
        cancel()
    }
}
