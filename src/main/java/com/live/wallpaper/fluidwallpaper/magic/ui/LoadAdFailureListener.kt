/*
 * Turns a failed rewarded-ad load into a failure toast on the home screen instead of an unlock.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import androidx.appcompat.ads.AdEnum
import androidx.appcompat.ads.listener.ILoadAdListener

class LoadAdFailureListener(private val activity: NewHomeActivity) : ILoadAdListener() {
    override fun onAdFailedToLoad(ad: AdEnum, error: String) {
        activity.unlockImageItem(false)
    }
}
