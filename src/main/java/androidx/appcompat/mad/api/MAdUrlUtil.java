/*
 * Builds request URLs and cache file names for two ad kinds, told apart by the act values 1003 and
 * 1002. A request URL carries language, app version, SDK level, package, install times, and device
 * manufacturer and model. A cache name hashes only the base URL and act, so it stays the same from
 * call to call while the URL query changes.
 */
package androidx.appcompat.mad.api;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.remoteconfig.api.AppUrl;
import androidx.appcompat.utils.PackageUtil;
import androidx.appcompat.utils.StringUtil;

import java.util.Locale;

public class MAdUrlUtil {

    private static final String BASE_URL = AppUrl.HTTP + "mad." + AppUrl.MOBFLEX;
    private static final int INTERSTITIAL_ID = 1003;
    private static final int NATIVE_ID = 1002;
    private static final int SDK_CODE = 6;
    /**
     * Shared across calls and filled lazily by buildUrl.
     */
    private static int appVersionCode;
    private static String packageName;

    public static String interstitialUrl(@NonNull Context context) {
        return buildUrl(context, INTERSTITIAL_ID);
    }

    public static String interstitialCacheName() {
        return cacheName(INTERSTITIAL_ID);
    }

    public static String nativeUrl(@NonNull Context context) {
        return buildUrl(context, NATIVE_ID);
    }

    public static String nativeCacheName() {
        return cacheName(NATIVE_ID);
    }

    private static String buildUrl(@NonNull Context context, int act) {
        String hl = Locale.getDefault().getLanguage();
        // Package and version code are read once and reused. A version code of 0 or less, which is
        // the fallback, makes the next call read both again.
        if (appVersionCode <= 0 || packageName == null) {
            packageName = context.getPackageName();
            appVersionCode = PackageUtil.getVersionCode(context, packageName, 0);
        }
        // Element 0 is sent as first install time and element 1 as last update time. Unlike the
        // version code, these are read on every call.
        long[] installInfoArray = PackageUtil.getInstallTime(context, packageName);
        return BASE_URL
                + AppUrl.PARAM_ACT + act
                + AppUrl.PARAM_HL + hl
                + "&app_code=" + appVersionCode
                + "&sdk_code=" + SDK_CODE
                + AppUrl.PARAM_OS_VER + Build.VERSION.SDK_INT
                + AppUrl.PARAM_PKG + packageName
                + "&first_install_time=" + installInfoArray[0]
                + "&last_update_time=" + installInfoArray[1]
                + "&manufacturer=" + Build.MANUFACTURER
                + "&model=" + Build.MODEL;
    }

    private static String cacheName(int act) {
        // Leaving out the changing query keeps one cache file per act, and MAdDataSource uses that
        // name as its jsonName.
        return StringUtil.md5(BASE_URL + AppUrl.PARAM_ACT + act);
    }
}
