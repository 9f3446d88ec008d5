/*
 * AsyncTask that reads the native feed through MAdDataSource in the background, keeps entries for
 * other apps, picks one at random and caches its icon, cover and small cover. On the main thread
 * it reports the error. Otherwise, when autoRender is set, it first builds a NativeAdView with
 * MAdNativeRender, then calls onMAdLoaded with that view, or with null, and the ad.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.mad.ads.MAdListener;
import androidx.appcompat.mad.ads.MAdNativeRender;
import androidx.appcompat.mad.ads.NativeType;
import androidx.appcompat.mad.api.MAdDataSource;
import androidx.appcompat.mad.api.MAdUrlUtil;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.widget.NativeAdView;
import androidx.appcompat.utils.StringUtil;

import java.util.ArrayList;
import java.util.Random;

/**
 * Loads one native house ad (from the server, or from the cache only), caches its images and
 * renders it when asked. Any ad may fill an adaptive banner: the renderer shows the cover in
 * place of the icon for the ads that are themselves adaptive.
 */
public final class MAdNativeLoadTask extends AsyncTask<Void, Void, NativeMAdDetails> {

    private final Context context;
    private final MAdListener listener;
    private final NativeType type;
    /**
     * When false, onMAdLoaded receives a null view and the caller renders the ad itself.
     */
    private final boolean autoRender;
    private final boolean loadFromCache;
    private String error;

    public MAdNativeLoadTask(Context context, MAdListener listener, NativeType type, boolean autoRender,
                             boolean loadFromCache, boolean adaptiveBanner) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.autoRender = autoRender;
        this.loadFromCache = loadFromCache;
    }

    @Override
    protected NativeMAdDetails doInBackground(Void... voids) {
        try {
            ArrayList<NativeMAdDetails> details = new MAdDataSource(context, MAdUrlUtil.nativeCacheName())
                    .getDataSource(MAdUrlUtil.nativeUrl(context), loadFromCache);
            String packageName = context.getPackageName();
            ArrayList<NativeMAdDetails> candidates = new ArrayList<>();
            if (details != null) {
                for (NativeMAdDetails detail : details) {
                    // Same filter as the interstitial task: blank package names and this app's own
                    // package are excluded, so an empty feed or an all-self feed ends in the no-ad
                    // error.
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
            NativeMAdDetails ad = candidates.get(new Random().nextInt(candidates.size()));
            // The small cover is fetched too, so the renderer can find all three images already on
            // disk.
            for (String url : new String[]{ad.getIcon(), ad.getCover(), ad.getSmallCover()}) {
                if (!StringUtil.isDeepEmpty(url) && !AdCacheUtil.isCached(context, url)) {
                    AdCacheUtil.fetchToFile(AdCacheUtil.getCacheFile(context, url), url);
                }
            }
            return ad;
        } catch (Throwable t) {
            // Any failure becomes a null result, and getMessage may itself be null, which is
            // passed to onMAdError unchanged.
            error = t.getMessage();
            return null;
        }
    }

    @Override
    protected void onPostExecute(NativeMAdDetails ad) {
        // Without a listener, the result is dropped and no view is rendered.
        if (listener == null) {
            return;
        }
        if (ad == null) {
            listener.onMAdError(error);
            return;
        }
        NativeAdView view = null;
        if (autoRender) {
            view = MAdNativeRender.render(context, ad, type, listener);
            if (view == null) {
                return; // render has reported the error
            }
        }
        listener.onMAdLoaded(view, ad);
    }
}
