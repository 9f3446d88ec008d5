package unnamed

import android.content.Intent
import com.live.wallpaper.fluidwallpaper.magic.ui.PremiumActivity
import com.live.wallpaper.fluidwallpaper.magic.ui.SeeAllActivity
import com.live.wallpaper.fluidwallpaper.magic.ui.UnlockLoadFailedListener
import com.live.wallpaper.fluidwallpaper.magic.ui.UnlockRewardListener

/**
 * The two action buttons of SeeAllActivity's unlock dialog. Kind 0 (unlock) plays a rewarded ad
 * whose reward unlocks and opens the tapped item; kind 1 (buy premium) marks the item for
 * reopening on return and opens PremiumActivity.
 */
class UnlockCallback(
    private val activity: SeeAllActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.loadAndShowRewardedVideo(
                UnlockRewardListener(activity),
                UnlockLoadFailedListener(activity),
            )

            else -> {
                activity.isUpdateCategory = 1
                activity.startActivity(Intent(activity, PremiumActivity::class.java))
            }
        }
    }
}
