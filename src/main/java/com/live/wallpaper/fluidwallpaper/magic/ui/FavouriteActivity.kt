/*
 * Inflates ActivityFavouriteBinding as the screen and leaves initViews empty. Its one behaviour is
 * back handling: an enabled callback sends every back press to finishActivityOnBackPress in place
 * of the default finish.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import androidx.activity.OnBackPressedCallback
import com.live.wallpaper.fluidwallpaper.magic.base.BaseActivity
import com.live.wallpaper.fluidwallpaper.magic.databinding.ActivityFavouriteBinding

class FavouriteActivity : BaseActivity<ActivityFavouriteBinding>() {

    override fun inflateBinding(): ActivityFavouriteBinding {
        return ActivityFavouriteBinding.inflate(layoutInflater)
    }

    override fun initViews() {}

    override fun initEvents() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishActivityOnBackPress()
            }
        }
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }
}
