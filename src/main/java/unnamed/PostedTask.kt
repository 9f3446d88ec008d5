package unnamed

import android.content.Intent
import android.os.Bundle
import com.live.wallpaper.fluidwallpaper.magic.ui.EditWallpaperActivity
import com.live.wallpaper.fluidwallpaper.magic.ui.PreviewWallpaperActivity
import com.live.wallpaper.fluidwallpaper.magic.utils.Constants

/**
 * The preview screen's deferred actions: 0 opens the editor for a result with the current preset,
 * 1 (loading dialog dismissed) and 2 (success dialog closed) do nothing more.
 */
class PostedTask(private val activity: PreviewWallpaperActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                bundle.putParcelable(Constants.PRESET_MODEL, activity.presetModel)
                activity.launchEditWallpaperActivityResult.launch(
                    Intent(activity, EditWallpaperActivity::class.java).putExtra(Constants.BUNDLE, bundle)
                )
            }
            else -> {}
        }
    }
}
