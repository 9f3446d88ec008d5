package com.live.wallpaper.fluidwallpaper.magic.gl

import android.content.Context
import com.magicfluids.Config
import com.live.wallpaper.fluidwallpaper.magic.utils.toText
import com.magicfluids.ConfigID

/**
 * Reads and writes configs as preset strings: "<ConfigID name> <value> " for every key, in map
 * order, the format of Config.toText() in utils/CommonFunction.kt.
 */
object SettingsStorage {
    private const val PREFS_NAME = "MagicFluids"
    private const val KEY_SESSION_CONFIG = "session_config"

    fun getSettingFromMap(config: Config): String = config.toText()

    /**
     * Reads name/value pairs into config. Unknown names and values that do not parse as the key's
     * type are skipped; keys the string leaves out keep their value, or their default when
     * resetToDefaults is set.
     */
    fun loadConfigFromSettings(settings: String?, config: Config, resetToDefaults: Boolean = false) {
        if (resetToDefaults) config.copyValuesFrom(Config())
        if (settings.isNullOrBlank()) return
        val tokens = settings.trim().split(Regex("\\s+"))
        var i = 0
        while (i + 1 < tokens.size) {
            val id = ConfigID.values().firstOrNull { it.name == tokens[i] }
            val text = tokens[i + 1]
            i += 2
            if (id == null) continue
            when (config.map[id]?.Type) {
                Config.ConfigVal.DataType.INT -> text.toIntOrNull()?.let { config.setInt(id, it) }
                Config.ConfigVal.DataType.FLOAT -> text.toFloatOrNull()?.let { config.setFloat(id, it) }
                Config.ConfigVal.DataType.BOOL -> text.toBooleanStrictOrNull()?.let { config.setBool(id, it) }
                else -> {}
            }
        }
    }

    /** Keeps the wallpaper's config so the service can restore it after a process restart. */
    fun saveSessionConfig(context: Context, config: Config) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_SESSION_CONFIG, getSettingFromMap(config)).apply()
    }

    /** Returns false, leaving config untouched, when no session config was saved. */
    fun loadSessionConfig(context: Context, config: Config): Boolean {
        val settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_SESSION_CONFIG, null) ?: return false
        loadConfigFromSettings(settings, config)
        return true
    }
}
