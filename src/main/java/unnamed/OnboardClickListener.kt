/*
 * On click, kind 0 shows an interstitial ad: the plain variant with a back-press flag if
 * mIsAdShowed is true, the forced variant if not. Any other kind moves the onboarding pager to the
 * page after the one shown at click time.
 */
package unnamed

import android.view.View
import com.live.wallpaper.fluidwallpaper.magic.ui.OnboardActivity

class OnboardClickListener(private val activity: OnboardActivity, private val kind: Int) :
    View.OnClickListener {

    private fun checkMAdShowed() {
        when (kind) {
            0 -> if (activity.mIsAdShowed) {
                activity.showInterstitialAd(
                    activity.InterstitialCloseListener1(),
                    activity.allowShowAdBackPress(0)
                )
            } else {
                activity.showForceInterstitialAd(activity.InterstitialCloseListener2())
            }

            else -> with(activity.binding.viewPager) { setCurrentItem(currentItem + 1) }

        }
    }

    override fun onClick(view: View) = checkMAdShowed()
}
