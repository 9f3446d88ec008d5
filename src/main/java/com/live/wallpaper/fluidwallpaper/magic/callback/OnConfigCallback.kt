/*
 * Supplies the current Config; updateConfig defaults to doing nothing.
 */
package com.live.wallpaper.fluidwallpaper.magic.callback

import com.magicfluids.Config
import java.io.Serializable

interface OnConfigCallback : Serializable {
    val currentConfig: Config
    fun updateConfig() {}
}
