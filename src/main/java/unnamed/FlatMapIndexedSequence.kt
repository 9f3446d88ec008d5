/*
 * Flattens a sequence lazily. Each element is paired with its zero-based index and passed to
 * transform, and every item from the iterator that iterableSelector builds is yielded in turn.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

class FlatMapIndexedSequence<T, C, R>(
    val source: Sequence<T>,
    val transform: (Int, T) -> C,
    val iterableSelector: (C) -> Iterator<R>
) {
    // Yields the items produced for each indexed element of the source, in order.
    suspend fun SequenceScope<R>.invokeSuspend() {
        var index = 0
        for (element in source) {
            // index++ returns the old value. Past Int.MAX_VALUE elements it wraps negative, which
            // triggers throwIndexOverflow.
            val current = index++
            if (current < 0) {
                throwIndexOverflow()
            }
            val result = transform.invoke(current, element)
            yieldAll(iterableSelector(result))
        }
    }
}
