/*
 * Emits into a flow collector the result of transforming either one value or a pair.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T, R> FlowCollector<R>.emitTransformed(value: T, transform: suspend (T) -> R) = emit(transform(value))

/**
 * Only indices 0 and 1 of values are read, so it needs at least two elements.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T1, T2, R> FlowCollector<R>.emitTransformedPair(
    values: Array<Any?>,
    transform: suspend (T1, T2) -> R
) = emit(transform(values[0] as T1, values[1] as T2))
