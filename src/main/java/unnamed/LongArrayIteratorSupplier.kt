/*
 * Supplies a fresh iterator over the array on each call: kind 0 iterates longs, any other kind
 * iterates unsigned longs.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class LongArrayIteratorSupplier(private val array: LongArray, private val kind: Int) : Lambda<Iterator<*>>(0), Function0<Iterator<*>> {
    @OptIn(ExperimentalUnsignedTypes::class)
    override fun invoke(): Iterator<*> {
        return when (kind) {
            0 -> array.iterator()
            else -> array.asULongArray().iterator()
        }
    }
}
