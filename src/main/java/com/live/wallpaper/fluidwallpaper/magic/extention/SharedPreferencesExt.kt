/*
 * Helpers that group preference writes in one editor and store a key/value pair by the value's
 * runtime type.
 */
package com.live.wallpaper.fluidwallpaper.magic.extention

import android.content.SharedPreferences

inline fun SharedPreferences.editMe(operation: SharedPreferences.Editor.() -> Unit) {
    val editMe = edit()
    operation(editMe)
    editMe.apply()
}

fun SharedPreferences.Editor.put(pair: Pair<String, Any>) {
    val key = pair.first
    val value = pair.second
    // Any other type, such as a Double or a Set, throws IllegalStateException through error().
    when (value) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Boolean -> putBoolean(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        else -> error("Only primitive types can be stored in SharedPreferences")
    }
}
