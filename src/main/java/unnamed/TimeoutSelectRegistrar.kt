@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

/**
 * Registration function of a timeout select clause: selects right away when the timeout is not
 * positive, otherwise schedules the selection on the delay of the select's context.
 */
internal object TimeoutSelectRegistrar : Function3<TimeoutHolder, SelectInstance<Unit>, Any?, Unit> {
    override fun invoke(timeout: TimeoutHolder, select: SelectInstance<Unit>, param: Any?) {
        // A zero or negative timeout selects immediately during registration, without scheduling
        // anything.
        if (timeout.timeMillis <= 0L) select.selectInRegistrationPhase(Unit)
        else {
            val context = (select as SelectImplementation<*>).context
            // The scheduled timeout is disposed when the select completes; trySelect returns false
            // if another clause already won.
            select.disposeOnCompletion(
                context.delay.invokeOnTimeout(timeout.timeMillis, Runnable { select.trySelect(timeout, Unit) }, context)
            )
        }
    }
}
