/*
 * Passes a failed ad load to HomeFragment, which then shows the failure toast and leaves the item
 * locked.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import androidx.appcompat.ads.AdEnum
import androidx.appcompat.ads.listener.ILoadAdListener

class UnlockILoadAdListener(private val fragment: HomeFragment) : ILoadAdListener() {

    override fun onAdFailedToLoad(ad: AdEnum, error: String) {
        fragment.unlockImageItem(false)
    }
}
