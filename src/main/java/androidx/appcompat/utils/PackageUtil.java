/*
 * Starts system activities for a store page, a browser link or an uninstall prompt, and reads
 * version and install times from PackageManager. Launches go through startView, and every caller
 * wraps it so that failures are dropped or turned into a fallback. The query methods return
 * defaults instead of throwing.
 */
package androidx.appcompat.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

/**
 * 应用包工具类
 */
public class PackageUtil {

    /**
     * A null packageName lets any app that handles the URI respond; FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start the activity.
     */
    private static void startView(Context context, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 用应用市场打开链接（没有 Play 商店时交给其它应用）
     */
    public static void openMarketWithUrl(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            try {
                // Targets the Play Store package first. Only ActivityNotFoundException moves on to
                // the unrestricted launch; the outer catch drops any other error.
                startView(context, uri, "com.android.vending");
            } catch (ActivityNotFoundException e) {
                startView(context, uri, null);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void openMarketWithPackageName(Context context, String packageName) {
        try {
            startView(context, Uri.parse("market://details?id=" + packageName), "com.android.vending");
        } catch (Throwable t) {
            // Any failure of the market URI, not only a missing store, falls back to the web store
            // page in a browser; a browser failure is then ignored.
            openBrowserWithUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void openBrowserWithUrl(Context context, String url) {
        try {
            startView(context, Uri.parse(url), null);
        } catch (Throwable ignored) {
        }
    }

    public static void uninstallIt(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable ignored) {
        }
    }

    public static int getVersionCode(Context context, String packageName, int defaultValue) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // On API 28 and above, the long version code is cast to int, which keeps only its low
            // 32 bits.
            return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (Throwable t) {
            // A missing package raises NameNotFoundException, which lands here.
            return defaultValue;
        }
    }

    /**
     * @return {首次安装时间, 最后更新时间}，未找到时为 0
     */
    public static long[] getInstallTime(Context context, String packageName) {
        // A new long[2] starts as {0, 0}, so a failed lookup returns zeros.
        long[] result = new long[2];
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            result[0] = info.firstInstallTime;
            result[1] = info.lastUpdateTime;
        } catch (Throwable ignored) {
        }
        return result;
    }

    public static long getFirstInstallTime(Context context, String packageName) {
        // Index 0 is firstInstallTime; 0 means the package was not found.
        return getInstallTime(context, packageName)[0];
    }
}
