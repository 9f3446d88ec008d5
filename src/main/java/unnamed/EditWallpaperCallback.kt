package unnamed

import android.app.Activity
import com.live.wallpaper.fluidwallpaper.magic.ui.EditWallpaperActivity

/**
 * The edit screen's deferred actions: 0 (Apply) and 2 (Apply after saving) return RESULT_OK and
 * close, 3 (OK after saving in create mode) closes, 1 (loading dialog dismissed) does nothing.
 */
class EditWallpaperCallback(private val activity: EditWallpaperActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 2 -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            3 -> activity.finish()
            else -> {}
        }
    }
}
