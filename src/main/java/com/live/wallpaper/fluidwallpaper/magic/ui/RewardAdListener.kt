/*
 * Feeds rewarded-video results back to the home screen: a granted reward unlocks and opens the
 * remembered preset, a display error shows the failure toast, and closing does nothing.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import androidx.appcompat.ads.AdEnum
import androidx.appcompat.ads.listener.VAdListener

class RewardAdListener(private val activity: NewHomeActivity) : VAdListener() {
    override fun onIAdDisplayError(ad: AdEnum, error: String) {
        activity.unlockImageItem(false)
    }

    override fun onIAdClosed(ad: AdEnum) {
    }

    override fun onIAdRewarded(ad: AdEnum, type: String?, amount: String?) {
        activity.unlockImageItem()
    }
}
