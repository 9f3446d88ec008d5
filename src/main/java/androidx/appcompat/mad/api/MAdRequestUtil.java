/*
 * Static helpers around ad requests: a request TTL kept in a private preferences file, and a
 * lookup of one cached native ad. getAdCache builds an MAdDataSource from MAdUrlUtil's native URL
 * and cache name and asks only for the cached copy, so it never starts a download.
 */
package androidx.appcompat.mad.api;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.utils.StringUtil;

import java.util.ArrayList;

public class MAdRequestUtil {

    private static final String KEY_REQUEST_TTL = "key_request_ttl";

    public static long getRequestTtl(Context context) {
        // 10 * 60 * 1000 = 600000 ms, or ten minutes, is used when no TTL is stored.
        // MAdRemoteDataSource passes 0 instead.
        return getRequestTtl(context, 10 * 60 * 1000);
    }

    public static long getRequestTtl(Context context, long defaultValue) {
        return context != null ? sharedPreferences(context)
                .getLong(KEY_REQUEST_TTL, defaultValue) : defaultValue;
    }

    @SuppressWarnings("unused")
    public static boolean putRequestTtl(Context context, long value) {
        // commit writes synchronously and returns whether it succeeded. A null context returns
        // false without writing.
        return context != null && sharedPreferences(context)
                .edit()
                .putLong(KEY_REQUEST_TTL, value)
                .commit();
    }

    @Nullable
    public static NativeMAdDetails getAdCache(Context context) {
        NativeMAdDetails nativeMAdDetails = null;
        // Any exception, including one from a null context, ends with null.
        try {
            String pkg = context.getPackageName();
            String apiUrl = MAdUrlUtil.nativeUrl(context);
            MAdDataSource dataSource = new MAdDataSource(context, MAdUrlUtil.nativeCacheName());
            ArrayList<NativeMAdDetails> nativeMAdDetailsArrayList = dataSource.getDataSource(apiUrl, true);
            if (nativeMAdDetailsArrayList != null && nativeMAdDetailsArrayList.size() > 0) {
                // first ad that promotes another app than this one
                for (NativeMAdDetails item : nativeMAdDetailsArrayList) {
                    // Picks the first item whose package name is not blank by isDeepEmpty and
                    // differs from this app's package. For example, with an item for this app
                    // followed by one for another app, the second is returned.
                    if (item != null && !StringUtil.isDeepEmpty(item.getPackageName())
                            && !StringUtil.equals(pkg, item.getPackageName())) {
                        nativeMAdDetails = item;
                        break;
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        return nativeMAdDetails;
    }

    public static boolean isAdCacheAvailable(Context context) {
        return getAdCache(context) != null;
    }

    private static SharedPreferences sharedPreferences(Context context) {
        return context.getSharedPreferences("mad-support__preferences", Context.MODE_PRIVATE);
    }

}
