/*
 * Reports a failed ad load to SelectWallpaperActivity, which shows the failure toast instead of
 * unlocking.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import androidx.appcompat.ads.AdEnum
import androidx.appcompat.ads.listener.ILoadAdListener

class UnlockLoadAdListener(
    private val activity: SelectWallpaperActivity
) : ILoadAdListener() {

    override fun onAdFailedToLoad(ad: AdEnum, error: String) {
        activity.unlockImageItem(false)
    }

}
