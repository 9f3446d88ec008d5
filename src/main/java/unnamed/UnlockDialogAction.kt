package unnamed

import android.content.Intent
import com.live.wallpaper.fluidwallpaper.magic.fragment.HomeFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.UnlockILoadAdListener
import com.live.wallpaper.fluidwallpaper.magic.fragment.UnlockVAdListener
import com.live.wallpaper.fluidwallpaper.magic.ui.PremiumActivity
import com.live.wallpaper.fluidwallpaper.magic.ui.SelectWallpaperActivity
import com.live.wallpaper.fluidwallpaper.magic.ui.UnlockAdListener
import com.live.wallpaper.fluidwallpaper.magic.ui.UnlockLoadAdListener

/**
 * The unlock dialog's two actions for the Home tab or the preset picker: kind 0 plays a rewarded
 * ad that unlocks the tapped item, kind 1 opens Premium and asks the screen to reopen the item
 * when it comes back.
 */
class UnlockDialogAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (target) {
            is HomeFragment -> if (kind == 0) {
                target.loadAndShowRewardedVideo(UnlockVAdListener(target), UnlockILoadAdListener(target))
            } else {
                target.isUpdateCategory = 1
                target.startActivity(Intent(target.activity, PremiumActivity::class.java))
            }
            is SelectWallpaperActivity -> if (kind == 0) {
                target.loadAndShowRewardedVideo(UnlockAdListener(target), UnlockLoadAdListener(target))
            } else {
                target.isUpdateCategory = 1
                target.startActivity(Intent(target, PremiumActivity::class.java))
            }
        }
    }
}
