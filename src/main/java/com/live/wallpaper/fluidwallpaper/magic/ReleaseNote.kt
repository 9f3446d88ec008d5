/*
 * Declares ReleaseNote with one method, note, that takes no arguments.
 */
package com.live.wallpaper.fluidwallpaper.magic

class ReleaseNote{
    fun note(){}
}
