package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.FavouriteFragment
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.ui.EditWallpaperActivity
import com.live.wallpaper.fluidwallpaper.magic.ui.PreviewWallpaperActivity
import com.live.wallpaper.fluidwallpaper.magic.utils.Constants

/**
 * Opens a tapped preset: kinds 5 (Created), 7 (Home), 9 (See all) and the Favourite tab open the
 * preview; kind 10 (preset picker) opens the editor in create mode. The preset travels in a
 * Bundle under Constants.BUNDLE.
 */
class ItemDispatchRunnable(
    private val kind: Int,
    private val target: Any,
    private val item: PresetModel,
) : () -> Unit {

    constructor(fragment: FavouriteFragment, item: PresetModel) : this(4, fragment, item)

    override fun invoke() {
        val bundle = Bundle()
        bundle.putParcelable(Constants.PRESET_MODEL, item)
        if (target is Fragment) {
            val intent = Intent(target.requireActivity(), PreviewWallpaperActivity::class.java)
            intent.putExtra(Constants.BUNDLE, bundle)
            target.startActivity(intent)
        } else {
            val activity = target as android.app.Activity
            val intent = if (kind == 10) {
                Intent(activity, EditWallpaperActivity::class.java).putExtra(Constants.CREATE_PRESET, true)
            } else {
                Intent(activity, PreviewWallpaperActivity::class.java)
            }
            intent.putExtra(Constants.BUNDLE, bundle)
            activity.startActivity(intent)
        }
    }
}
