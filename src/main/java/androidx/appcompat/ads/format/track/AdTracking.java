/*
 * Keeps per-ad impression and click counts for the current day, cached in memory and saved to a
 * private SharedPreferences file. get first drops the whole cache when the last reset was not
 * today. It then serves the cached entry, or rebuilds one from the stored counts, keeping a stored
 * count only if its timestamp is today. The increment methods change only the cached entry in
 * memory. logClicks and logImpressions update the cache and also store the count with the current
 * time, so a caller increments and then logs for the number to survive a restart.
 */
package androidx.appcompat.ads.format.track;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("deprecation")
public final class AdTracking {
    /**
     * Preference keys are the ad id plus a suffix; for example, id "x" is stored as "x_num_imps",
     * "x_time_imps", "x_num_clicks" and "x_time_clicks".
     */
    private final static String fileName = "ap_ads_tracking";
    private static AdTracking INSTANCE = null;

    private final Map<String, AdTrackInfo> mMap;
    /**
     * Time of the last cache reset; because 0 is not today, the first get clears the map and
     * stamps the current time.
     */
    private volatile long mCacheTime = 0;

    private AdTracking() {
        mMap = new ConcurrentHashMap<>();
    }

    public static AdTracking getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AdTracking();
        }
        return INSTANCE;
    }

    /**
     * Sets the in-memory click count only, creating the entry if the id is absent; a null adId
     * makes ConcurrentHashMap throw, and the catch swallows that.
     */
    private void updateClicks(String adId, int numClicks) {
        try {
            AdTrackInfo info = mMap.containsKey(adId) ? mMap.get(adId) : null;
            final boolean isNew = info == null;
            if (isNew) {
                info = new AdTrackInfo();
            }
            info.clicks.value = numClicks;
            if (isNew) {
                mMap.put(adId, info);
            }
        } catch (Throwable ignored) {
        }
    }

    private void updateImpressions(String adId, int numImpressions) {
        try {
            AdTrackInfo info = mMap.containsKey(adId) ? mMap.get(adId) : null;
            final boolean isNew = info == null;
            if (isNew) {
                info = new AdTrackInfo();
            }
            info.impressions.value = numImpressions;
            if (isNew) {
                mMap.put(adId, info);
            }
        } catch (Throwable ignored) {
        }
    }

    public AdTrackInfo get(Context context, String adId) {
        try {
            // Daily rollover: once the day changes, every cached entry is discarded, so counts are
            // rebuilt from what preferences hold for today.
            if (!DateUtils.isToday(mCacheTime)) {
                mMap.clear();
                mCacheTime = System.currentTimeMillis();
            }
            final AdTrackInfo info = mMap.containsKey(adId) ? mMap.get(adId) : null;
            if (info != null) {
                return info;
            }
            final SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            if (prefs != null) {
                final long cur_time_imps = prefs.getLong(adId + "_time_imps", 0);
                final int num_imps = prefs.getInt(adId + "_num_imps", 0);

                AdTrackInfo cacheInfo = new AdTrackInfo();

                // A stored count is used only if it was written today; for example, 5 impressions
                // saved yesterday load as 0, and a missing key gives time 0 and is ignored the
                // same way.
                if (cur_time_imps > 0 && num_imps >= 0 && DateUtils.isToday(cur_time_imps)) {
                    cacheInfo.impressions.value = num_imps;
                }

                final long cur_time_clicks = prefs.getLong(adId + "_time_clicks", 0);
                final int num_clicks = prefs.getInt(adId + "_num_clicks", 0);

                if (cur_time_clicks > 0 && num_clicks >= 0 && DateUtils.isToday(cur_time_clicks)) {
                    cacheInfo.clicks.value = num_clicks;
                }
                // The rebuilt entry is cached, so later increments change this same object.
                mMap.put(adId, cacheInfo);
                return cacheInfo;
            }
        } catch (Throwable ignored) {
        }
        // Reached when preferences are unavailable or any step threw.
        return null;
    }

    public int incrementAndGetAdClick(Context context, String adId) {
        // Changes only the cached entry; nothing is persisted until logClicks is called with the
        // new number.
        final AdTrackInfo info = get(context, adId);
        if (info != null) {
            try {
                info.clicks.value = info.getClicks() + 1;
                return info.clicks.value;
            } catch (Throwable ignored) {
            }
        }
        // When get returns null the result is 1, as if this were the first click, and nothing is
        // recorded.
        return 1;
    }

    public int incrementAndGetAdImpression(Context context, String adId) {
        final AdTrackInfo info = get(context, adId);
        if (info != null) {
            try {
                info.impressions.value = info.getImpressions() + 1;
                return info.impressions.value;
            } catch (Throwable ignored) {
            }
        }
        return 1;
    }

    public void logClicks(Context context, String adId, int numClicks) {
        // The cache takes numClicks as given while the stored value is clamped at 0, so -2 is
        // cached as -2 but saved as 0.
        updateClicks(adId, numClicks);
        try {
            final SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            if (prefs != null) {
                prefs.edit()
                        .putLong(adId + "_time_clicks", System.currentTimeMillis())
                        .putInt(adId + "_num_clicks", Math.max(numClicks, 0))
                        .apply();
            }
        } catch (Throwable ignored) {
        }
    }

    public void logImpressions(Context context, String adId, int numImpressions) {
        updateImpressions(adId, numImpressions);
        try {
            final SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            if (prefs != null) {
                prefs.edit()
                        .putLong(adId + "_time_imps", System.currentTimeMillis())
                        .putInt(adId + "_num_imps", Math.max(numImpressions, 0))
                        .apply();
            }
        } catch (Throwable ignored) {
        }
    }
}
