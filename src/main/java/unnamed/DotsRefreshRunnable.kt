/*
 * Kinds 0, 1 and 2 each call one static BaseDotsIndicator method on the indicator, and any other
 * kind calls refreshDots.
 */
package unnamed

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

class DotsRefreshRunnable(private val indicator: BaseDotsIndicator, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> BaseDotsIndicator.a(indicator)
            1 -> BaseDotsIndicator.b(indicator)
            2 -> BaseDotsIndicator.c(indicator)
            else -> indicator.refreshDots()
        }
    }
}
