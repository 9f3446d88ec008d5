package unnamed

import androidx.annotation.StringRes
import com.live.wallpaper.fluidwallpaper.magic.R

/**
 * Which unlock dialog a caller asks for; it picks the dialog's title.
 */
enum class UnlockDialogConfig(@StringRes val titleRes: Int) {
    DEFAULT(R.string.home_unlock_title),
    PRESET(R.string.home_unlock_title_preset),
    UNLOCK_ITEM(R.string.home_unlock_title_item),
}
