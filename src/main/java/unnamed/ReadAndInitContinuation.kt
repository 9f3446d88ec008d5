/*
 * Holds the suspended state of SingleProcessDataStore.readAndInit: the resume label, the latest
 * result and public slots for values kept across suspension. Each resume goes back into
 * readAndInit through invokeSuspend, passing this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.SingleProcessDataStore
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadAndInitContinuation(
    private val store: SingleProcessDataStore<*>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Keeps the Result wrapper as passed to resume, not an unwrapped value.
     */
    var result: Any? = null
    var label: Int = 0
    var ack: Any? = null
    var api: Any? = null
    var iterator: Iterator<*>? = null
    var token: Serializable? = null
    var updateResult: Any? = null
    var dataStore: SingleProcessDataStore<*>? = null

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0
        // Sets the sign bit of label while keeping its low bits, which hold the resume point.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters readAndInit with this object as its continuation.
        return (SingleProcessDataStore<*>::readAndInit).startCoroutineUninterceptedOrReturn(store, this)
    }
}
