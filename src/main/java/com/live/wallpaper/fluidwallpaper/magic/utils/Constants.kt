/*
 * Holds string keys and integer filter codes for other code to share; the six filter codes are the
 * distinct values 0 through 5.
 */
package com.live.wallpaper.fluidwallpaper.magic.utils

object Constants {
    const val ACTION_SET_WALLPAPER = "action_set_wallpaper"

    const val BUNDLE = "bundle_extra"

    const val PRESET_MODEL = "preset_model"

    const val CREATE_PRESET = "create_preset"

    const val FILTER_PRESET = "filter_preset"

    const val FILTER_ALL = 0
    const val FILTER_TRENDING = 1
    const val FILTER_PREMIUM = 2
    const val FILTER_NEW = 3
    const val FILTER_FAVOURITE = 4
    const val FILTER_USER = 5

}
