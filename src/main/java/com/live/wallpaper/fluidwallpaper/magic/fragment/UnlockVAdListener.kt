/*
 * Maps rewarded-ad results onto HomeFragment.unlockImageItem: a reward unlocks and opens the item,
 * and a display error shows the failure toast.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import androidx.appcompat.ads.AdEnum
import androidx.appcompat.ads.listener.VAdListener

class UnlockVAdListener(private val fragment: HomeFragment) : VAdListener() {

    override fun onIAdDisplayError(ad: AdEnum, error: String) {
        fragment.unlockImageItem(false)
    }

    override fun onIAdRewarded(ad: AdEnum, rewardTxt: String?, rewardAmount: String?) {
        fragment.unlockImageItem()
    }

    /**
     * Closing the ad without a reward does nothing, so the item stays locked.
     */
    override fun onIAdClosed(ad: AdEnum) {
    }
}
