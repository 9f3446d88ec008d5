package unnamed

import androidx.work.WorkInfo
import com.live.wallpaper.fluidwallpaper.magic.ui.HomeActivity

/**
 * Watches the network worker Home enqueues while offline; once it has run (the network is back),
 * Home closes its no-internet dialog.
 */
class WorkInfoHandler(private val activity: HomeActivity) : (WorkInfo?) -> Unit {
    override fun invoke(info: WorkInfo?) {
        if (info?.state == WorkInfo.State.SUCCEEDED) {
            activity.dismissDialog()
        }
    }
}
