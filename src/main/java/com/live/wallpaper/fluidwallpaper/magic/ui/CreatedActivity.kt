/*
 * Inflates ActivityCreatedBinding as the screen and does no view setup of its own. An enabled back
 * callback is registered in initEvents, so every back press goes to finishActivityOnBackPress
 * instead of the default back handling.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import androidx.activity.OnBackPressedCallback
import com.live.wallpaper.fluidwallpaper.magic.base.BaseActivity
import com.live.wallpaper.fluidwallpaper.magic.databinding.ActivityCreatedBinding

class CreatedActivity : BaseActivity<ActivityCreatedBinding>() {

    override fun inflateBinding(): ActivityCreatedBinding {
        return ActivityCreatedBinding.inflate(layoutInflater)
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
