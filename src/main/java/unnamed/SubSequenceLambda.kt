/*
 * Maps a start index to block applied to the slice of up to length characters from there; an end
 * past the sequence or an overflowing sum is clamped to the sequence length.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SubSequenceLambda<out T>(
    private val sequence: CharSequence,
    private val length: Int,
    private val block: (CharSequence) -> T,
) : Lambda<T>(1), Function1<Int, T> {
    override fun invoke(start: Int): T {
        val end = start + length
        val safeEnd = if (end < 0 || end > sequence.length) sequence.length else end
        return block(sequence.subSequence(start, safeEnd))
    }
}
