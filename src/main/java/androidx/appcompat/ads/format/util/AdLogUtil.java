/*
 * Writes verbose or error log lines under a single tag, only when the AdUnitID.AD_LOG flag is set;
 * log(Throwable) passes on just the exception's message.
 */
package androidx.appcompat.ads.format.util;

import android.util.Log;

import androidx.appcompat.ads.AdUnitID;

public class AdLogUtil {

    private static final String TAG = "AdLogUtil@adsdev";

    public static boolean isDebug() {
        return AdUnitID.AD_LOG;
    }

    public static void log(Throwable t) {
        log(t.getMessage());
    }

    public static void logE(String msg) {
        if (isDebug()) {
            Log.e(TAG, msg);
        }
    }

    public static void log(String msg) {
        if (isDebug()) {
            Log.v(TAG, msg);
        }
    }
}
