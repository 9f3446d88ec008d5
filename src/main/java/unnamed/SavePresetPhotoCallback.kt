package unnamed

import android.graphics.Bitmap
import androidx.fragment.app.DialogFragment
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.ui.EditWallpaperActivity
import com.live.wallpaper.fluidwallpaper.magic.utils.Constants
import com.live.wallpaper.fluidwallpaper.magic.utils.saveImage
import com.live.wallpaper.fluidwallpaper.magic.utils.toText
import com.magicfluids.Config

/**
 * Receives the edit preview's snapshot: puts back the source count and speed the snapshot was
 * taken with, then stores the thumbnail and a user preset holding the edited config, and shows
 * the saved dialog of the screen's mode. A missing snapshot or file ends in the save error.
 */
class SavePresetPhotoCallback(
    private val numSources: Config.ConfigInt?,
    private val sourceSpeed: Config.ConfigFloat?,
    private val activity: EditWallpaperActivity,
    private val dialog: DialogFragment,
    private val oldNumSources: Int,
    private val oldSourceSpeed: Float
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        numSources?.Value = oldNumSources
        sourceSpeed?.Value = oldSourceSpeed
        activity.updateConfig()
        if (bitmap == null) {
            activity.saveError(dialog)
            return
        }
        saveImage(activity, bitmap) { file ->
            if (file == null) {
                activity.saveError(dialog)
            } else {
                val preset = PresetModel()
                preset.flag = Constants.FILTER_USER
                preset.icon = file.absolutePath
                preset.config = activity.config.toText()
                activity.viewModel.insertPreset0(preset)
                if (activity.isCreated) activity.showDialogSuccess1(dialog) else activity.showDialogSuccess0(dialog)
            }
        }
    }
}
