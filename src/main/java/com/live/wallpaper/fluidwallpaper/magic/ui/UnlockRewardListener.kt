/*
 * Unlocks and reopens the preset in SeeAllActivity once a reward is granted; a display error shows
 * the failure toast, and closing the ad does nothing.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import androidx.appcompat.ads.AdEnum
import androidx.appcompat.ads.listener.VAdListener

class UnlockRewardListener(
    private val activity: SeeAllActivity,
) : VAdListener() {

    override fun onIAdRewarded(ad: AdEnum, type: String?, amount: String?) {
        activity.unlockImageItem()
    }

    override fun onIAdClosed(ad: AdEnum) {
    }

    override fun onIAdDisplayError(ad: AdEnum, error: String) {
        activity.unlockImageItem(false)
    }

}
