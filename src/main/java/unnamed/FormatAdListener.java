/*
 * Sits between a BaseAdFormat's network loaders and the listener the caller gave the format. A
 * success clears the AdMob failure entry, logs an impression, rewinds the priority index and
 * forwards the ad with its placement. A failure records itself, then either posts another attempt
 * on the format's handler or, once the list or retries run out, rewinds and reports the error.
 * Clicks pass straight through when a listener is set.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.display.format.BaseAdFormat;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.listener.NAdListener;

/**
 * The display formats' listener: counts AdMob failures and impressions, moves on to the next
 * network of the priority list when one fails, and passes the outcome to the request's listener.
 */
public final class FormatAdListener extends NAdListener {
    private final BaseAdFormat format;

    public FormatAdListener(BaseAdFormat format) {
        this.format = format;
    }

    @Override
    public void onNAdLoaded(@NonNull AdEnum adPlatform, @NonNull ViewGroup adLayout, @NonNull Object adObject) {
        if (AdUnitIDHelper.checkAdMobLimited(adPlatform)) {
            // Removes the entry that onNAdError put under the same platform-and-placement key, so
            // success and failure bookkeeping stay paired.
            BaseAdFormat.mAdMobFailManager.reset(adPlatform, format.getPrivateKey(adPlatform, getPlacementId()));
            format.logImpressions(getPlacementId());
        }
        // Rewinding before forwarding means the next request for this format starts again from the
        // first entry of the priority list.
        format.resetAdIndex();
        NAListenerHelper.setPlacementIdForListener(format.getListener(), getPlacementId());
        NAListenerHelper.setNAdLoadedListener(adPlatform, adLayout, adObject, format.getListener());
    }

    @Override
    public void onNAdError(@NonNull AdEnum adPlatform, @Nullable ViewGroup adLayout, @Nullable String adError) {
        if (AdUnitIDHelper.checkAdMobLimited(adPlatform)) {
            BaseAdFormat.mAdMobFailManager.put(adPlatform, format.getPrivateKey(adPlatform, getPlacementId()));
        }
        // Another attempt is posted only while the index is inside the priority list and
        // isMaxRetry is false. For example, with adSize() 3, indexes 0 to 2 post an AdLoadRunnable
        // and index 3 ends the chain with the error.
        if (format.getAdIndex() < format.getAdPriority().adSize() && !format.isMaxRetry()) {
            format.getHandler().post(new AdLoadRunnable(format, 1));
        } else {
            format.resetAdIndex();
            NAListenerHelper.setNAdErrorListener(adPlatform, adLayout, adError, format.getListener());
        }
    }

    @Override
    public void onNAdClicked(@NonNull AdEnum adPlatform) {
        NAdListener listener = format.getListener();
        if (listener != null) {
            listener.onNAdClicked(adPlatform);
        }
    }
}
