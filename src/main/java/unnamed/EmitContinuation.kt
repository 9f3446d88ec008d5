/*
 * Suspension frame for FlowEmitter.emit. It keeps collector, result and label between suspensions.
 * On resumption it stores the result, sets the sign bit of label as a resume marker and re-enters
 * emit with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation(
    val owner: FlowEmitter,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var collector: FlowEmitter? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
