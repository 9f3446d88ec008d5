package unnamed

import android.view.View
import androidx.appcompat.app.WeakAlertDialog
import com.live.wallpaper.fluidwallpaper.magic.fragment.CreatedFragment

/**
 * Button of the delete-preset dialog that closes it without deleting; kind only tells the call
 * sites apart.
 */
class DialogClickListener2(private val dialog: WeakAlertDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        CreatedFragment.onDismissDialogClicked(dialog, view)
    }
}
