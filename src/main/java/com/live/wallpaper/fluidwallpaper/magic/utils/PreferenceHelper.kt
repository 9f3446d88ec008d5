/*
 * Stores the current wallpaper name in a private SharedPreferences file named by APP_SHARE_KEY.
 * The wallpaperName property reads and writes it.
 */
package com.live.wallpaper.fluidwallpaper.magic.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.live.wallpaper.fluidwallpaper.magic.extention.put
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferenceHelper @Inject constructor(private val context: Context) {

    companion object {
        const val APP_SHARE_KEY = "MagicFluids"

        const val WALLPAPER_NAME = "WALLPAPER_NAME"
    }

    private var sharedPreferences: SharedPreferences = context.getSharedPreferences(APP_SHARE_KEY, Context.MODE_PRIVATE)

    private fun getSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences(APP_SHARE_KEY, Context.MODE_PRIVATE)
    }

    /**
     * A missing entry reads as an empty string. Writes go through the core-ktx edit block, which
     * applies the change rather than committing it synchronously.
     */
    var wallpaperName: String
        get() = sharedPreferences.getString(WALLPAPER_NAME, "").toString()
        set(value) = sharedPreferences.edit {
            put(WALLPAPER_NAME to value)
        }


}
