/*
 * Looks up an advertising id, first from a value cached in a named SharedPreferences file and,
 * only when that is empty, from Google Play services' AdvertisingIdClient. Returns null when
 * neither source gives an id.
 */
package androidx.appcompat.ads.format.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.utils.StringUtil;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

@Deprecated
@SuppressWarnings("deprecation")
public class GAIDUtil {

    @Deprecated
    @Nullable
    public static String getAdvertisingId(final Context context) {
        String advertisingId = null;
        try {
            final SharedPreferences sp = context.getSharedPreferences("com.facebook.ads.idfa", Context.MODE_PRIVATE);
            if (sp != null) {
                advertisingId = sp.getString("advertisingId", null);
            }
        } catch (Throwable ignored) {
        }

        //google
        final boolean shouldCheckGoogleIdentifier = Looper.myLooper() != Looper.getMainLooper();
        // AdvertisingIdClient may not be called on the main thread, so it is tried only off it; on
        // the main thread an empty cached value leaves the result empty or null.
        if (StringUtil.isDeepEmpty(advertisingId) && shouldCheckGoogleIdentifier) {
            try {
                final AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (idInfo != null) {
                    advertisingId = idInfo.getId();
                }
            } catch (Throwable ignored) {
            }
        }
        return advertisingId;
    }
}
