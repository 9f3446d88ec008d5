/*
 * On cancellation, disposes the handle of each AwaitAllNode it holds and ignores the cause.
 */
package unnamed

import kotlinx.coroutines.CancelHandler

internal class DisposeHandlersOnCancel(
    private val nodes: Array<AwaitAllNode>
) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        for (node in nodes) node.handle.dispose()
    }

    override fun toString(): String = "DisposeHandlersOnCancel[" + nodes.toString() + "]"
}
