/*
 * Settings screen whose layout is only inflated. Its views need no setup, and back presses go
 * through finishActivityOnBackPress from a callback registered in initEvents.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import androidx.activity.OnBackPressedCallback
import com.live.wallpaper.fluidwallpaper.magic.base.BaseActivity
import com.live.wallpaper.fluidwallpaper.magic.databinding.ActivitySettingsBinding

class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {

    override fun inflateBinding(): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }

    override fun initViews() {

    }

    override fun initEvents() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishActivityOnBackPress()
            }
        })
    }

}
