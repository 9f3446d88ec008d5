/*
 * Static helpers over one private SharedPreferences file that hold string values under
 * caller-chosen keys, plus a first-open timestamp. Every method opens the same file through
 * getSharedPreferences, so clearAllPrefs also wipes the timestamp.
 */
package androidx.appcompat.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置（广告 id、远程配置值）与首次打开时间的本地存储
 */
public class ConfigPref {

    private static final String PREF_NAME = "ap_config_preferences";
    private static final String KEY_FIRST_OPEN_TIME = "key_first_open_time";

    /**
     * 混淆标记（始终为 false）
     */
    public static boolean configBranchFlag;

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void putUnitId(Context context, String key, String value) {
        // apply writes to disk asynchronously, but a read made right after it already sees the new
        // value in memory.
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getUnitId(Context context, String key, String defaultValue) {
        try {
            // If the key holds a value of another type, getString throws ClassCastException, and
            // the catch turns that into defaultValue.
            return getSharedPreferences(context).getString(key, defaultValue);
        } catch (Throwable t) {
            return defaultValue;
        }
    }

    public static boolean clearAllPrefs(Context context) {
        // commit writes synchronously and returns whether the write succeeded.
        return getSharedPreferences(context).edit().clear().commit();
    }

    public static long getFirstOpenTime(Context context) {
        // Returns 0 until applyFirstOpenTime has run once.
        return getSharedPreferences(context).getLong(KEY_FIRST_OPEN_TIME, 0L);
    }

    public static void applyFirstOpenTime(Context context) {
        // Nothing here guards against a second call, which replaces the stored time with the
        // current one.
        getSharedPreferences(context).edit().putLong(KEY_FIRST_OPEN_TIME, System.currentTimeMillis()).apply();
    }
}
