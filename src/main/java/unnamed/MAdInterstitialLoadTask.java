/*
 * Runs the fetch off the main thread with AsyncTask. doInBackground reads the interstitial feed
 * through MAdDataSource, keeps entries for other apps, picks one at random and downloads its icon
 * and cover into AdCacheUtil's cache. onPostExecute then passes either the ad or the stored error
 * to the MAdSimpleListener.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.mad.api.MAdDataSource;
import androidx.appcompat.mad.api.MAdUrlUtil;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.utils.StringUtil;

import java.util.ArrayList;
import java.util.Random;

/**
 * Loads one interstitial house ad from the server (or the cache) and caches its icon and cover.
 */
public final class MAdInterstitialLoadTask extends AsyncTask<Void, Void, NativeMAdDetails> {

    private final Context context;
    private final MAdSimpleListener listener;
    /**
     * Written in doInBackground and read in onPostExecute. It is set on both paths that return
     * null, though getMessage may leave it null.
     */
    private String error;

    public MAdInterstitialLoadTask(Context context, MAdSimpleListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected NativeMAdDetails doInBackground(Void... voids) {
        try {
            ArrayList<NativeMAdDetails> details = new MAdDataSource(context, MAdUrlUtil.interstitialCacheName())
                    .getDataSource(MAdUrlUtil.interstitialUrl(context), false);
            String packageName = context.getPackageName();
            ArrayList<NativeMAdDetails> candidates = new ArrayList<>();
            if (details != null) {
                for (NativeMAdDetails detail : details) {
                    // Entries with a blank package name or the running app's own package are
                    // dropped, so the app never shows an ad for itself.
                    if (detail != null && !StringUtil.isDeepEmpty(detail.getPackageName())
                            && !StringUtil.equals(packageName, detail.getPackageName())) {
                        candidates.add(detail);
                    }
                }
            }
            if (candidates.isEmpty()) {
                error = "No house ad available";
                return null;
            }
            // Uniform random choice: with 4 candidates, nextInt(4) gives an index from 0 to 3.
            NativeMAdDetails ad = candidates.get(new Random().nextInt(candidates.size()));
            for (String url : new String[]{ad.getIcon(), ad.getCover()}) {
                // Only non-blank URLs that are not yet cached are downloaded, each to the cache
                // file derived from that URL.
                if (!StringUtil.isDeepEmpty(url) && !AdCacheUtil.isCached(context, url)) {
                    AdCacheUtil.fetchToFile(AdCacheUtil.getCacheFile(context, url), url);
                }
            }
            return ad;
        } catch (Throwable t) {
            error = t.getMessage();
            return null;
        }
    }

    @Override
    protected void onPostExecute(NativeMAdDetails ad) {
        if (ad != null) {
            listener.onMAdLoaded(ad);
        } else {
            listener.onMAdError(error);
        }
    }
}
