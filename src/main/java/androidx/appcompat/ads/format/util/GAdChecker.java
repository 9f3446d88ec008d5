/*
 * Detects whether a specific companion package is installed with a matching signing key and, if
 * so, records that the device is whitelisted so ads can be skipped. getAndCheckDeviceWhitelist
 * sets the isWhitelist field. skipAdWhitelist later reads that field together with the
 * AdUnitID.CHECK_APP_GAD flag, so the check must run first for the skip to take effect. The shared
 * INSTANCE holds that state.
 */
package androidx.appcompat.ads.format.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.utils.StringUtil;

import java.security.MessageDigest;

public class GAdChecker {
    public static final GAdChecker INSTANCE = new GAdChecker();

    public static final String REASON_SKIP_AD = "Sample-GAD app installed on device, uninstall it to show ad and get $$";

    private static final String GAD_PKG = "com.android.app.gad";
    private static final String GAD_KEY_HASH = "hqKeJ0OebqNSTbJ7pq/PMmFAu4s=";

    private boolean isWhitelist;

    /**
     * Hashes each signature of the package with SHA, encodes it in Base64 without line wraps and
     * compares it with GAD_KEY_HASH; the first match returns true, and no match returns false.
     */
    private boolean validKeyHash(PackageManager packageManager) {
        try {
            final PackageInfo packageInfo = packageManager.getPackageInfo(GAD_PKG, PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                final MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                final String keyHash = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                if (StringUtil.equals(GAD_KEY_HASH, keyHash)) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    public void checkDeviceWhitelist(final Context context) {
        getAndCheckDeviceWhitelist(context);
    }

    @SuppressWarnings("deprecation")
    public boolean getAndCheckDeviceWhitelist(final Context context) {
        // A null context leaves the previous result unchanged; a missing package makes
        // getPackageInfo throw, which sets the field to false.
        if (context != null) {
            try {
                final PackageManager packageManager = context.getPackageManager();
                isWhitelist = packageManager.getPackageInfo(GAD_PKG, 0) != null
                        && validKeyHash(packageManager);
            } catch (Throwable t) {
                isWhitelist = false;
            }
        }

        return isWhitelist;
    }

    public boolean skipAdWhitelist() {
        return AdUnitID.CHECK_APP_GAD && isWhitelist;
    }
}
