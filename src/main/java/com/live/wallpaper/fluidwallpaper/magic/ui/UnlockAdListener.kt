/*
 * Rewarded-ad callbacks for SelectWallpaperActivity. A reward unlocks the current preset, a
 * display error shows the failure toast, and closing does nothing.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import androidx.appcompat.ads.AdEnum
import androidx.appcompat.ads.listener.VAdListener

class UnlockAdListener(
    private val activity: SelectWallpaperActivity
) : VAdListener() {

    override fun onIAdDisplayError(ad: AdEnum, error: String) {
        activity.unlockImageItem(false)
    }

    override fun onIAdRewarded(ad: AdEnum, type: String?, amount: String?) {
        activity.unlockImageItem()
    }

    override fun onIAdClosed(ad: AdEnum) {

    }

}
