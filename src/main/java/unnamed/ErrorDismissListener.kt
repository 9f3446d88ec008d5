package unnamed

import android.content.DialogInterface

/**
 * Dismiss listener that does nothing; kind only tells the call sites apart.
 */
class ErrorDismissListener(private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
