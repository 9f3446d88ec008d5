/*
 * Application subclass whose onCreate only runs MyApplication's own startup.
 */
package com.live.wallpaper.fluidwallpaper.magic

import com.live.wallpaper.fluidwallpaper.magic.base.MyApplication

class Application : MyApplication() {

    override fun onCreate() {
        super.onCreate()
    }
}
