/*
 * Flow collector that overwrites the shared reference on each emission, so only the last value
 * remains.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class RefElementCollector<T>(
    val holder: Ref.ObjectRef<Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        holder.element = value
    }
}
