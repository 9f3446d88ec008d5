package unnamed

import android.view.View
import androidx.appcompat.app.WeakAlertDialog
import com.live.wallpaper.fluidwallpaper.magic.base.PermissionFragment

/**
 * Both buttons of a fragment's settings-permission dialog; kind only tells the call sites apart.
 */
class HoldActionClickListener(
    private val kind: Int,
    private val dialog: WeakAlertDialog,
    private val fragment: PermissionFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        PermissionFragment.onDialogButtonClick(dialog, fragment, view)
    }
}
