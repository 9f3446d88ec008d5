/*
 * Decides whether ads may be requested or shown, using build flags, the saved premium setting,
 * network state and an emulator check. invalidAdRequest runs all the invalidShowAd checks first
 * and then also needs a network connection. wasLoadTimeLessThanNHoursAgo tests how old a load
 * timestamp is.
 */
package androidx.appcompat.ads.format.util;

import android.content.Context;

import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.utils.AndroidUtil;
import androidx.appcompat.utils.NetworkUtil;

@SuppressWarnings("deprecation")
public class AdUtil {

    public static boolean invalidAdRequest(final Context context) {
        // A request needs everything a show needs, plus a network connection.
        if (invalidShowAd(context)) {
            return true;
        }
        if (!NetworkUtil.isNetworkConnected(context)) {
            if (AdLogUtil.isDebug()) {
                AdLogUtil.logE("Invalid: No internet connection.");
            }
            return true;
        } else if (AndroidUtil.isEmulator()) {
            if (AdLogUtil.isDebug()) {
                AdLogUtil.logE("Invalid: Emulator.");
            }
            return true;
        } else {
            return false;
        }
    }

    public static boolean invalidShowAd(final Context context) {
        // Checks run in order and the first one that matches decides; the flags are tested before
        // preferences are read.
        if (AdUnitID.AD_LIMIT) {
            if (AdLogUtil.isDebug()) {
                AdLogUtil.logE("Invalid: AD_LIMIT is true.");
            }
            return true;
        } else if (!AdUnitID.AD_RELEASE) {
            if (AdLogUtil.isDebug()) {
                AdLogUtil.logE("Invalid: AD_RELEASE is false.");
            }
            return true;
        } else if (AdPrefUtil.isPremiumEnable(context)) {
            if (AdLogUtil.isDebug()) {
                AdLogUtil.logE("Invalid: The application has been upgraded.");
            }
            return true;
        } else if (AndroidUtil.isEmulator()) {
            if (AdLogUtil.isDebug()) {
                AdLogUtil.logE("Invalid: Emulator.");
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * A date of 0 or less counts as recent. For example, numHours 4 gives 14,400,000 ms, so a load
     * 3 hours ago returns true and one 5 hours ago returns false.
     */
    public static boolean wasLoadTimeLessThanNHoursAgo(final long date, final long numHours) {
        final long dateDifference = System.currentTimeMillis() - date;
        final long numMilliSecondsPerHour = (numHours * 60 * 60 * 1000);
        return date <= 0 || dateDifference < numMilliSecondsPerHour;
    }
}
