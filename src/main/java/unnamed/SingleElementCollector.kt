/*
 * Stores at most one flow value in a shared ObjectRef, which must start as NULL. A second emission
 * throws IllegalArgumentException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class SingleElementCollector(val result: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // NULL means nothing has arrived yet, so an emitted null still counts as the one element.
        if (result.element !== NULL) {
            throw IllegalArgumentException("Flow has more than one element")
        }
        result.element = value
    }
}
