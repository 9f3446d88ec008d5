/*
 * Drains the source channel into this producer, sending each element through the suspending
 * transform in arrival order.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

internal suspend fun <E, R> ProducerScope<R>.transformChannel(
    source: ReceiveChannel<E>,
    transform: suspend (E) -> R
) = source.consumeEach { send(transform(it)) }
