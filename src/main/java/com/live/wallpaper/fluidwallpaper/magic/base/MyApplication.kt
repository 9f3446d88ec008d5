/*
 * Application class that supplies the launcher icon to the ad application base and applies the
 * saved app language before the base context is attached.
 */
package com.live.wallpaper.fluidwallpaper.magic.base

import android.content.Context
import androidx.appcompat.app.AdApplication
import androidx.appcompat.app.langsupport.AppLanguageUtil
import com.live.wallpaper.fluidwallpaper.magic.R

open class MyApplication : AdApplication() {
    override fun getAppIconId(): Int = R.mipmap.ic_launcher

    override fun attachBaseContext(newBase: Context?) {
        // When a language is saved, the context is wrapped with that locale so resources resolve
        // in it; otherwise the original context is attached unchanged.
        if (AppLanguageUtil.isLanguage(newBase)) {
            val code = AppLanguageUtil.getLanguage(newBase)
            super.attachBaseContext(AppLanguageUtil.applyNewLocale(newBase, code))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onCreate() {
        super.onCreate()
    }
}
