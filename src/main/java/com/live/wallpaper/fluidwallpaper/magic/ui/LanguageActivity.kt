/*
 * Wraps the shared language picker and styles the status and navigation bars once super.onCreate
 * has run. Restarting clears the task and relaunches SplashActivity. Continuing opens
 * OnboardActivity and passes isAdShowed under EXTRA_AD_SHOWED. Shuffle is turned on, and auto-item
 * support is left to the parent.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.langsupport.AppLanguageActivity
import com.live.wallpaper.fluidwallpaper.magic.utils.ThemeUtil

class LanguageActivity : AppLanguageActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeUtil.translucentStatusBarAndHideNavigationBar(this)
    }

    override fun onRestartApp() {
        startActivity(Intent(this, SplashActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        ))
        finish()
    }

    override fun onStartActivity() {
        startActivity(Intent(this, OnboardActivity::class.java)
            .putExtra("EXTRA_AD_SHOWED", isAdShowed()))
        finish()
    }

    override fun isShuffleSupport(): Boolean = true
    override fun isAutoItemSupport(): Boolean = super.isAutoItemSupport()
}
