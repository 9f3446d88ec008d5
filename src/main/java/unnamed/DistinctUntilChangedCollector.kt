package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class DistinctUntilChangedCollector(
    val emittedFlag: Ref.BooleanRef,
    val downstream: FlowCollector<Any?>,
    val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // After the first value passes, the predicate is never called again and everything flows
        // through.
        if (emittedFlag.element) {
            downstream.emit(value)
        } else {
            // Values are dropped while the predicate holds; the first one that fails it opens the flag.
            if (predicate(value)) return
            emittedFlag.element = true
            downstream.emit(value)
        }
    }
}
