/*
 * Drives one ad slot. It holds the container, a weakly held context, a handler, the network
 * priority list, a cursor into that list and a retry counter. loadAndShowAd stores the request and
 * posts a runnable built with this instance to the handler. Subclasses override displayAdNetwork:
 * they read the cursor, move it past the current entry and hand one network's loader the
 * container, the attributes and mAdListener. For limited networks, checkPoint gates loads by
 * combining the tracked impression count with a fail manager that every instance shares.
 */
package androidx.appcompat.ads.display.format;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdPriority;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.display.request.NetDisplayRequest;
import androidx.appcompat.ads.format.AdFailManager;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.track.AdTrackInfo;
import androidx.appcompat.ads.format.track.AdTracking;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.utils.ObjectsUtil;

import java.lang.ref.WeakReference;

import unnamed.AdFailCounter;
import unnamed.FormatAdListener;
import unnamed.AdLoadRunnable;

public class BaseAdFormat {
    /**
     * Limit for isMaxRetry. Because the counter is compared before it grows, six calls return
     * false and the seventh returns true.
     */
    private final static int MAX_RETRY = 5;
    private final Handler handler;
    private final AdPriority adPriority;

    /**
     * Static, so failure state is shared by every format instance. Entries are keyed by
     * getPrivateKey.
     */
    public final static AdFailManager mAdMobFailManager = new AdFailCounter(0);
    private static final AdTracking mAdTracking = AdTracking.getInstance();
    /**
     * Held weakly so this object does not by itself keep the context reachable. getContext refills
     * it from the container when it has been cleared.
     */
    private WeakReference<Context> context;
    /**
     * Position in the AdPriority list of the network to try next. Subclasses move it one step
     * forward before they dispatch.
     */
    private int adIndex;
    private int numRetry;
    private AdDisplayRequest adRequest;
    final ViewGroup adContainer;
    final FormatAdListener mAdListener = new FormatAdListener(this);

    public BaseAdFormat(Context context, Handler handler, ViewGroup adContainer) {
        this.context = new WeakReference<>(ObjectsUtil.requireNonNull(context, "context must not be null"));
        this.handler = ObjectsUtil.requireNonNull(handler, "handler must not be null");
        this.adContainer = ObjectsUtil.requireNonNull(adContainer, "adContainer must not be null");
        this.adPriority = AdPriority.getInstances();
        // Loads the native priority order before any displayAdNetwork call reads entries from it.
        this.adPriority.loadNativeAdPriority(context);
        this.adIndex = 0;
        this.numRetry = 0;
    }

    /**
     * Builds the fail-manager key, so each network and unit pair is counted on its own. For
     * example, ADM with unit "abc" gives "ADM_abc".
     */
    public final String getPrivateKey(AdEnum adEnum, String unitId) {
        return adEnum.name() + "_" + unitId;
    }

    /**
     * Returns true only when the unit id is non-empty, ADMOB_IMPRESSIONS is positive, tracking
     * info exists and the stored count is strictly above the limit. With a limit of 3, a count of
     * 3 still returns false and a count of 4 returns true.
     */
    public final boolean isMaxImpressions(String unitId) {
        boolean result = false;
        if (!TextUtils.isEmpty(unitId)) {
            final int maxImpressions = AdUnitID.ADMOB_IMPRESSIONS;
            AdTrackInfo adTrackInfo;
            int impressions = 0;
            if (maxImpressions > 0 && (adTrackInfo = mAdTracking.get(getContext(), unitId)) != null) {
                impressions = adTrackInfo.getImpressions();
            }
            if (maxImpressions > 0 && impressions > maxImpressions) {
                result = true;
            }
        }
        return result;
    }

    public final boolean isMaxRetry() {
        // Post-increment: values 0 through 5 return false and 6 returns true. Every call
        // increments, even one that returns true.
        return numRetry++ > MAX_RETRY;
    }

    public final void logImpressions(String unitId) {
        if (!TextUtils.isEmpty(unitId)) {
            // Increments the stored count first, then logs the new total for the same unit.
            final int impressions = mAdTracking.incrementAndGetAdImpression(getContext(), unitId);
            mAdTracking.logImpressions(getContext(), unitId, impressions);
        }
    }

    /**
     * Clears both the cursor and the retry count, so the next pass starts at the top of the
     * priority list.
     */
    public final void resetAdIndex() {
        this.adIndex = 0;
        this.numRetry = 0;
    }

    public boolean adIgnore(AdEnum adEnum) {
        return null != adRequest && adRequest.adIgnore(adEnum);
    }

    public void callbackLoadedTooMuch(AdEnum adEnum, String unitId) {
        NAListenerHelper.setPlacementIdForListener(mAdListener, unitId);
        String message = adEnum.name() + ": Ad was re-loaded too much or exceeded impressions";
        NAListenerHelper.setNAdErrorListener(adEnum, adContainer, message, mAdListener);
    }

    /**
     * Returns false to block a load. For networks that AdUnitIDHelper marks as limited, that
     * happens when impressions exceed the limit or the shared fail manager rejects the
     * network-and-unit key. Other networks always pass.
     */
    public boolean checkPoint(AdEnum adEnum, String unitId) {
        if (mAdMobFailManager == null) {
            return true;
        }
        if (AdUnitIDHelper.checkAdMobLimited(adEnum)) {
            if (AdUnitID.ADMOB_IMPRESSIONS > 0 && isMaxImpressions(unitId)) {
                return false;
            }
            return mAdMobFailManager.checkPoint(adEnum, getPrivateKey(adEnum, unitId));
        }
        return true;
    }

    public void displayAdNetwork() {
        // Only repairs a negative cursor. Subclasses call this first and then do the actual
        // dispatch.
        if (adIndex < 0) {
            adIndex = 0;
            numRetry = 0;
        }
    }

    public int getAdIndex() {
        return adIndex;
    }

    @Nullable
    public NetDisplayRequest getAdNetRequest() {
        if (adRequest instanceof NetDisplayRequest) {
            return (NetDisplayRequest) adRequest;
        }
        return null;
    }

    @NonNull
    public AdPriority getAdPriority() {
        if (null != adPriority) {
            return adPriority;
        }
        return AdPriority.getInstances();
    }

    @Nullable
    public AdAttributes getAttributes() {
        return null != adRequest ? adRequest.getAttributes() : null;
    }

    @Nullable
    public Context getContext() {
        Context result = null;
        if (null != context) {
            result = context.get();
        }
        if (null == result) {
            if (null != adContainer) {
                result = adContainer.getContext();
                if (null != result) {
                    context = new WeakReference<>(result);
                }
            }
        }
        return result;
    }

    @NonNull
    public Handler getHandler() {
        if (null != handler) {
            return handler;
        }
        // Fallback posts to the main looper. The constructor already rejects a null handler.
        return new Handler(Looper.getMainLooper());
    }

    @Nullable
    public NAdListener getListener() {
        return null != adRequest ? adRequest.getAdListener() : null;
    }

    public final void loadAndShowAd(AdDisplayRequest request) {
        // Stored before posting, because the posted runnable runs later and adIgnore,
        // getAttributes and getListener all read adRequest.
        this.adRequest = request;
        this.getHandler().post(new AdLoadRunnable(this, 1));
    }

    public void log(@NonNull String type, @NonNull AdEnum adEnum, int index) {
        if (AdLogUtil.isDebug()) {
            // Guarded because the message calls dump on the priority list. Any throwable is
            // dropped, so debug logging cannot stop a load.
            try {
                AdLogUtil.log("BaseAdFormat, Ad is loading [net: " + adEnum.name() + ", type: " + type + ", current index: " + index + "/" + this.getAdPriority().adSize() + ", list: " + this.getAdPriority().dump() + "]");
            } catch (Throwable ignored) {
            }
        }
    }

    public void setAdIndex(int index) {
        this.adIndex = index;
    }
}
