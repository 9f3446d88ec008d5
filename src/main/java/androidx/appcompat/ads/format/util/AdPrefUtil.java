/*
 * Stores two ad settings, a premium flag and a consent-shown count, in a private SharedPreferences
 * file. Every accessor goes through getSharedPreferences, which returns null for a null context or
 * on failure. Readers then fall back to their default and writers do nothing. Failures are printed
 * rather than thrown, and writes use apply, so they are saved asynchronously.
 */
package androidx.appcompat.ads.format.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefUtil {
    private final static String PREF_NAME = "ap_ads_preferences";

    private static final String KEY_PREMIUM_ENABLE = "key_ad_premium";
    private static final String KEY_NUM_SHOW_CONSENT = "key_num_show_consent";

    /**
     * Returns defaultValue when preferences are unavailable, the key was never written, or reading
     * fails.
     */
    public static int getNumShowConsent(Context context, int defaultValue) {
        try {
            final SharedPreferences sp = getSharedPreferences(context);
            if (sp != null) {
                return sp.getInt(KEY_NUM_SHOW_CONSENT, defaultValue);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return defaultValue;
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        SharedPreferences sp = null;
        try {
            if (context != null) {
                sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return sp;
    }

    /**
     * Returns null when preferences cannot be opened, which the callers check before editing.
     */
    private static SharedPreferences.Editor getSharedPreferencesEditor(Context context) {
        final SharedPreferences sp = getSharedPreferences(context);
        return sp != null ? sp.edit() : null;
    }

    /**
     * Defaults to false, so the app counts as not upgraded until putPremiumEnable(context, true)
     * has been saved.
     */
    public static boolean isPremiumEnable(Context context) {
        try {
            final SharedPreferences sp = getSharedPreferences(context);
            return sp != null && sp.getBoolean(KEY_PREMIUM_ENABLE, false);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }

    /**
     * Any int, including a negative one, is stored as given.
     */
    public static void putNumShowConsent(Context context, int number) {
        try {
            final SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
            if (editor != null) {
                editor.putInt(KEY_NUM_SHOW_CONSENT, number).apply();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void putPremiumEnable(Context context, boolean isEnable) {
        try {
            final SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
            if (editor != null) {
                editor.putBoolean(KEY_PREMIUM_ENABLE, isEnable).apply();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
