/*
 * Loads batches of native ads for list screens and hands them out in rotation.
 * loadNativeAdsManager takes the network at adRecyclerIndex in the display's priority order and
 * moves the index on. For ADM it builds an AdLoader that asks for 1 to 5 ads. Other networks, and
 * the network the caller asks to ignore, are reported as errors through the shared
 * internalAdListener. putAdItem adds to the cache, and populateNativeAdsManager cycles through it
 * with adPosition. onDestroy drops the loader and destroys the cached ads.
 */
package androidx.appcompat.app;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdPriority;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.display.BaseAdDisplay;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.AdNativeSize;
import androidx.appcompat.ads.format.native_banner.helper.UIPopulateHelper;
import androidx.appcompat.ads.format.util.AdLeakUtil;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.ads.format.util.AdUtil;

import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ErrorMessageFormatter;

@SuppressWarnings("NotNullFieldNotInitialized")
public class NativeAdRecyclerActivity extends FlexAdActivity {

    /**
     * Wrapped with Collections.synchronizedList, so each single add, get or size call is
     * synchronized.
     */
    final List<Object> mAdItems = Collections.synchronizedList(new ArrayList<>());

    /**
     * Kept so that a second request made while isLoading is true can be recognized and skipped.
     */
    AdLoader adLoader;

    /**
     * Number of networks in the priority list. It is computed from the display only while zero or
     * negative, then kept, and is at least 1.
     */
    int adNetCount = 0;
    int maxRequest;
    /**
     * Position in the priority list of the next network to try; it grows by one on each attempt
     * that reaches network selection.
     */
    int adRecyclerIndex;
    /**
     * Next slot to populate. It only ever grows and is reduced modulo the cache size when read.
     */
    int adPosition;

    private final InternalAdListener internalAdListener = new InternalAdListener(this);

    @SuppressWarnings("SameParameterValue")
    private void loadAdmUnifiedNativeAdManager(@IntRange(from = 1, to = 5) int maxCount, AdRecyclerListener listener) {
        // Checks run in order: empty unit id, invalid unit id, then count range. Each failure
        // reports through the listener and returns.
        if (TextUtils.isEmpty(AdUnitID.ADMOB_NATIVE_ID)) {
            setAdError(listener, "ADM (forUnifiedNativeAd): The Context or ViewGroup or Ad Unit Id must not be null");
            return;
        }
        if (!AdUnitIDHelper.isValidUnitId(AdUnitID.ADMOB_NATIVE_ID)) {
            setAdError(listener, "ADM (forUnifiedNativeAd): UnitId is not used");
            return;
        }
        if (maxCount < 1 || maxCount > 5) {
            setAdError(listener, "ADM (forUnifiedNativeAd): maxRequest must be greater than 0 and less than 6");
            return;
        }

        // This early return skips the listener, so the caller gets no callback for this request.
        if (adLoader != null && adLoader.isLoading()) {
            if (AdLogUtil.isDebug()) {
                String message = "Ad is loading or loaded [net: ADM, type: forNativeAd]";
                AdLogUtil.log(message);
            }
            return;
        }
        try {
            adLoader = new AdLoader.Builder(this, AdUnitID.ADMOB_NATIVE_ID)
                    .forNativeAd(new NativeAdLoadedListener(this, listener))
                    .withAdListener(new NativeAdLoadListener(this, listener))
                    .build();

            // A count of 1 uses loadAd; 2 to 5 use loadAds with the count.
            if (maxCount == 1) {
                adLoader.loadAd(AdMobUtil.newAdRequest());
            } else {
                adLoader.loadAds(AdMobUtil.newAdRequest(), maxCount);
            }
        } catch (Throwable e) {
            // Errors from building or loading are reported with the exception appended to the
            // prefix.
            setAdError(listener, ErrorMessageFormatter.appendMessage(e, new StringBuilder("ADM (forNativeAd): ")));
        }
    }

    /**
     * Logs only in debug mode and tolerates a null listener.
     */
    final void setAdError(AdRecyclerListener listener, String message) {
        if (AdLogUtil.isDebug()) {
            AdLogUtil.logE("NativeAdRecyclerActivity, Ad Failed: " + message);
        }
        if (listener != null) {
            listener.onAdError(message);
        }
    }

    final void setAdsLoaded(AdRecyclerListener listener) {
        if (AdLogUtil.isDebug()) {
            AdLogUtil.log("NativeAdRecyclerActivity, Ad loaded: forNativeAd");
        }
        if (listener != null) {
            listener.onAdsLoaded();
        }
    }

    private Object nativeAdObject() {
        // Example: 3 cached ads and adPosition 4 gives 4 % 3 = 1, so item 1 is returned and
        // adPosition becomes 5. A negative position or an empty cache yields null, and so does any
        // exception from get.
        if (mAdItems.isEmpty() || adPosition <= -1) {
            return null;
        }
        try {
            return mAdItems.get(adPosition++ % mAdItems.size());
        } catch (Throwable ignored) {
            return null;
        }
    }

    public int getAdPosition() {
        return adPosition;
    }

    public int getNativeAdSize() {
        return mAdItems.size();
    }

    public boolean putAdItem(Object item) {
        // Null is rejected with false; otherwise the result of add is returned.
        if (item == null) {
            return false;
        }
        try {
            return mAdItems.add(item);
        } catch (Throwable e) {
            // ignore
        }
        return false;
    }

    public final void loadNativeAdsManager(@IntRange(from = 1, to = 5) int maxCount, AdRecyclerListener listener) {
        // Uses the activity's adDisplay and ignores no network.
        loadNativeAdsManager(adDisplay, maxCount, null, listener);
    }

    public final void loadNativeAdsManager(@IntRange(from = 1, to = 5) int maxCount, androidx.appcompat.ads.AdEnum ignoreNet, AdRecyclerListener listener) {
        loadNativeAdsManager(adDisplay, maxCount, ignoreNet, listener);
    }

    public final void loadNativeAdsManager(BaseAdDisplay display, @IntRange(from = 1, to = 5) int maxCount, androidx.appcompat.ads.AdEnum ignoreNet, AdRecyclerListener listener) {
        // Every path inside the do/while(false) block ends in a return. The loop exists only to
        // group the early exits.
        do {
            if (AdUtil.invalidAdRequest(this)) {
                setAdError(listener, "Invalid ad request.");
                return;
            }
            // Stored before the display and count checks, so it is updated even when the request
            // fails.
            maxRequest = maxCount;

            if (display == null) {
                setAdError(listener, "BaseAdDisplay must be not null");
                return;
            }

            AdPriority.getInstances().loadNativeAdPriority(NativeAdRecyclerActivity.this);

            // Set Ad Net
            adNetCount = adNetCount <= 0 ? display.getAdNetCount(false) : adNetCount;
            // Keeps adNetCount at least 1 even when the display reports zero networks.
            adNetCount = adNetCount <= 0 ? 1 : adNetCount;

            androidx.appcompat.ads.AdEnum adEnum = display.getAdPriority(adRecyclerIndex, false);
            if (!androidx.appcompat.ads.AdEnum.verifyAdNetwork(adEnum)) {
                setAdError(listener, adEnum.name() + " not found.");
                return;
            }

            // Only the lower bound is checked here; the upper bound of 5 is enforced in
            // loadAdmUnifiedNativeAdManager.
            if (maxCount < 1) {
                setAdError(listener, "maxRequest must be greater than 0 and less than 6");
                return;
            }

            // ignore priority network check
            if (ignoreNet != null && ignoreNet == adEnum) {
                internalAdListener.display = display;
                internalAdListener.priority = ignoreNet;
                internalAdListener.listener = listener;
                adRecyclerIndex++;
                setAdError(internalAdListener, adEnum.name() + ": ad ignored");
                return;
            }

            internalAdListener.display = display;
            internalAdListener.priority = ignoreNet;
            internalAdListener.listener = listener;
            // Moved on before loading, so a retry after failure tries the next network in
            // priority.
            adRecyclerIndex++; // Ad loading then move to +1

            if (AdLogUtil.isDebug()) {
                String message = "NativeAdRecyclerActivity, Ad is loading [net: " + adEnum.name()
                        + ", type: NativeAdRecycler]";
                AdLogUtil.log(message);
            }

            // Only ADM has a loader; any other network is reported as not supported.
            switch (adEnum) {
                case ADM:
                    loadAdmUnifiedNativeAdManager(maxCount, internalAdListener);
                    break;
                default:
                    setAdError(internalAdListener, adEnum.name() + ": not supported");
                    break;
            }
            return;
        } while (false);

    }

    /**
     * Populates the next cached native ad into the given parent view.
     *
     * @param parentParent   parent ViewGroup, it's able to have scrollView or without
     * @param adNativeSize   Used {@link AdNativeSize} to constant
     * @param adNativeStyles Used {@link AdAttributes}
     * @return whether an ad was populated
     */
    public final boolean populateNativeAdsManager(ViewGroup parentParent,
                                                  AdNativeSize adNativeSize,
                                                  AdAttributes adNativeStyles) {
        // Returns false when nothing is cached or population throws; exceptions are logged only in
        // debug mode.
        Object object = nativeAdObject();
        if (object != null) {
            try {
                return UIPopulateHelper.populateAdView(this, parentParent, adNativeSize, adNativeStyles, object);
            } catch (Throwable e) {
                if (AdLogUtil.isDebug()) {
                    AdLogUtil.logE("populateNativeAdsManager: " + e.getMessage());
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // The loader is dropped and the cached ads destroyed and cleared before the parent's
        // teardown runs.
        adLoader = null;
        AdLeakUtil.destroy(mAdItems);
        mAdItems.clear();
        super.onDestroy();
    }

    public interface AdRecyclerListener {
        @SuppressWarnings("WeakerAccess")
        void onAdsLoaded();

        @SuppressWarnings("WeakerAccess")
        void onAdError(String error);
    }
}
