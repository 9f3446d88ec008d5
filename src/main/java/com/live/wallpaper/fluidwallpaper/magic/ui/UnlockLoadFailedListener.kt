/*
 * Reports an ad load failure to SeeAllActivity as a failed unlock, which shows the ad-failed
 * toast.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import androidx.appcompat.ads.AdEnum
import androidx.appcompat.ads.listener.ILoadAdListener

class UnlockLoadFailedListener(
    private val activity: SeeAllActivity,
) : ILoadAdListener() {

    override fun onAdFailedToLoad(ad: AdEnum, error: String) {
        activity.unlockImageItem(false)
    }
}
