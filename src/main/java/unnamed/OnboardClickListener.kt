package unnamed

import android.view.View
import com.live.wallpaper.fluidwallpaper.magic.ui.OnboardActivity
import com.live.wallpaper.fluidwallpaper.magic.ui.`OnboardActivity$IntroAdapter$instantiateItem$1$1`
import com.live.wallpaper.fluidwallpaper.magic.ui.`OnboardActivity$IntroAdapter$instantiateItem$1$2`

class OnboardClickListener(private val activity: OnboardActivity, private val kind: Int) :
    View.OnClickListener {

    /**
     * Kind 0 picks the interstitial call by mIsAdShowed; any other kind moves the pager forward
     * one page.
     */
    private fun checkMAdShowed() {
        when (kind) {
            0 -> if (activity.mIsAdShowed) {
                // Back-press permission comes from allowShowAdBackPress(0).
                activity.showInterstitialAd(
                    `OnboardActivity$IntroAdapter$instantiateItem$1$1`(activity),
                    activity.allowShowAdBackPress(0)
                )
            } else {
                activity.showForceInterstitialAd(`OnboardActivity$IntroAdapter$instantiateItem$1$2`(activity))
            }

            else -> with(activity.binding.viewPager) { setCurrentItem(currentItem + 1) }

        }
    }

    override fun onClick(view: View) = checkMAdShowed()
}
