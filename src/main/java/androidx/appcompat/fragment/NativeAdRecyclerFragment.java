/*
 * Forwards native-ad list operations from the fragment to its hosting activity when that activity
 * is a NativeAdRecyclerActivity. With any other host, each method returns a fallback value instead
 * (false, or 0 for the size) and the load and populate methods log a message.
 */
package androidx.appcompat.fragment;

import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.AdNativeSize;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.app.NativeAdRecyclerActivity;

public class NativeAdRecyclerFragment extends AdFragment {

    @SuppressWarnings("unused")
    public boolean putAdItem(Object itemData) {
        if (activity instanceof NativeAdRecyclerActivity) {
            return ((NativeAdRecyclerActivity) activity).putAdItem(itemData);
        }
        return false;
    }

    /**
     * Uses a null position, so it behaves like the overload below with no AdEnum.
     */
    public final void loadNativeAdsManager(
            @IntRange(from = 1, to = 5) int advanceCount,
            NativeAdRecyclerActivity.AdRecyclerListener recyclerLister) {
        loadNativeAdsManager(advanceCount, null, recyclerLister);
    }

    /**
     * advanceCount's 1..5 range is a lint annotation and is not checked at run time.
     */
    public final void loadNativeAdsManager(
            @IntRange(from = 1, to = 5) int advanceCount,
            AdEnum posAdEnum,
            NativeAdRecyclerActivity.AdRecyclerListener recyclerLister) {

        if (activity instanceof NativeAdRecyclerActivity) {
            // Uses the fragment's own adDisplay when one exists; otherwise the activity's overload
            // without a display does the loading.
            if (adDisplay != null) {
                ((NativeAdRecyclerActivity) activity).loadNativeAdsManager(adDisplay, advanceCount, posAdEnum, recyclerLister);
            } else {
                ((NativeAdRecyclerActivity) activity).loadNativeAdsManager(advanceCount, posAdEnum, recyclerLister);
            }
        } else {
            AdLogUtil.log("activity not extends from NativeAdRecyclerActivity");
        }
    }

    /**
     * Returns 0 when the host cannot supply native ads, so callers can treat it as "no ads".
     */
    public int getNativeAdSize() {
        if (activity instanceof NativeAdRecyclerActivity) {
            return ((NativeAdRecyclerActivity) activity).getNativeAdSize();
        }

        return 0;
    }

    /**
     * Returns the activity's result, or false after logging when the host is the wrong type.
     */
    public final boolean populateNativeAdsManager(ViewGroup viewGroup, AdNativeSize size,
                                                  AdAttributes adAttributes) {
        if (activity instanceof NativeAdRecyclerActivity) {
            return ((NativeAdRecyclerActivity) activity).populateNativeAdsManager(viewGroup, size, adAttributes);
        }

        AdLogUtil.log("activity not extends from NativeAdRecyclerActivity");
        return false;
    }
}
