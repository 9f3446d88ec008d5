/*
 * Routes native and banner ad events (loaded, clicked, error) to an optional NAdListener and logs
 * each event when AdLogUtil debug mode is on. A click is stored as a Boolean tag on the ad layout.
 * The error path reads that tag when the layout already holds an ad view: the failure is forwarded
 * only if that ad was clicked, and the tag is then reset. So the click gate only matters if
 * setNAdClickedListener runs before the error arrives. Shimmer is removed through the layout's
 * FrameAdLayout parent, and is skipped when its template view already has children.
 */
package androidx.appcompat.ads.format.native_banner.helper;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.R;
import androidx.appcompat.ads.format.fan.FanAd;
import androidx.appcompat.ads.format.unity.UnityAd;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.mad.widget.FrameAdLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class NAListenerHelper {

    /**
     * Only the first child is checked. A null layout or one with no children counts as holding no
     * ad view.
     */
    private static boolean hasAdView(ViewGroup adLayout) {
        if (adLayout == null) return false;
        if (adLayout.getChildCount() <= 0) return false;
        return hasAdView(adLayout.getChildAt(0));
    }

    /**
     * AdMob AdView and AdManagerAdView match directly. Any other view is checked with the Unity
     * bridge and then the FAN bridge, each only when its static bridge is non-null. With no
     * bridges set, such a view gives false.
     */
    private static boolean hasAdView(View child) {
        if (child instanceof AdView) {
            return true;
        } else if (child instanceof AdManagerAdView) {
            return true;
        } else {
            return (UnityAd.AdBridge != null && UnityAd.AdBridge.hasAdView(child)) ||
                   (FanAd.AdBridge != null && FanAd.AdBridge.hasAdView(child));
        }
    }

    /**
     * Acts only when keepShimmer is false and the layout's direct parent is a FrameAdLayout. Any
     * exception thrown while doing this is swallowed.
     */
    public static void removeShimmer(boolean keepShimmer, @Nullable ViewGroup adLayout) {
        // Remove shimmer effect, unless a template view is already showing.
        if (!keepShimmer && adLayout != null) {
            try {
                ViewParent p = adLayout.getParent();
                if (p instanceof FrameAdLayout) {
                    FrameAdLayout frameAdLayout = (FrameAdLayout) p;
                    ViewGroup templateView = frameAdLayout.getTemplateView();
                    // A template view with children means content is already shown there, so the
                    // shimmer is left in place.
                    if (templateView == null || templateView.getChildCount() == 0) {
                        frameAdLayout.removeShimmer();
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Exceptions thrown by the listener's setter are swallowed, so a faulty listener cannot break
     * the caller.
     */
    public static void setPlacementIdForListener(@Nullable NAdListener adListener,
                                                 @Nullable String placementId) {
        if (adListener != null) {
            try {
                adListener.setPlacementId(placementId);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Keeps the clicked state as a view tag under a resource-id key, which verifyAdClicked reads
     * back. Passing false re-arms the error gate.
     */
    private static void setAdClickedTag(ViewGroup adLayout, Boolean clicked) {
        if (adLayout != null) {
            try {
                adLayout.setTag(R.id.ap_native_ad_layout_tag_id_ad_clicked, clicked);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Returns false when the layout is null, the tag was never set, the tag is not a Boolean, or
     * reading it throws.
     */
    private static boolean verifyAdClicked(ViewGroup adLayout) {
        if (adLayout != null) {
            try {
                Object clickedObject = adLayout.getTag(R.id.ap_native_ad_layout_tag_id_ad_clicked);
                if (clickedObject instanceof Boolean) {
                    return (boolean) clickedObject;
                }
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    public static void setNAdClickedListener(@NonNull AdEnum adEnum,
                                             @NonNull ViewGroup adLayout,
                                             @Nullable NAdListener adListener) {
        if (AdLogUtil.isDebug()) {
            AdLogUtil.log("Ad Clicked: ".concat(adEnum.name()));
        }
        if (adListener != null) {
            // The tag is written only when a listener exists, so without a listener a later error
            // sees no recorded click.
            setAdClickedTag(adLayout, true);
            adListener.onNAdClicked(adEnum);
        }
    }

    /**
     * Passes keepShimmer as false, so the shimmer is removed on every path that calls
     * removeShimmer.
     */
    public static void setNAdErrorListener(@NonNull AdEnum adEnum,
                                           @Nullable ViewGroup adLayout,
                                           @Nullable String errorMsg,
                                           @Nullable NAdListener adListener) {
        setNAdErrorListener(adEnum, false, adLayout, errorMsg, adListener);
    }

    public static void setNAdErrorListener(@NonNull AdEnum adEnum,
                                           boolean keepShimmer,
                                           @Nullable ViewGroup adLayout,
                                           @Nullable String errorMsg,
                                           @Nullable NAdListener adListener) {
        if (AdLogUtil.isDebug()) {
            AdLogUtil.logE("Ad Failed, msg: " + errorMsg);
        }
        if (adListener != null) {
            // Example: the first child is an AdView and the tag is true. The tag is reset to
            // false, the shimmer is removed and onNAdError fires. If the tag is false or absent,
            // the error is dropped (logged only in debug) and the shimmer stays.
            if (hasAdView(adLayout)) {
                if (verifyAdClicked(adLayout)) {
                    setAdClickedTag(adLayout, false);
                    removeShimmer(keepShimmer, adLayout);
                    adListener.onNAdError(adEnum, adLayout, errorMsg);
                } else if (AdLogUtil.isDebug()) {
                    AdLogUtil.logE("View already has an ad and it not yet clicked. It's not throw any an error as onNAdError()");
                }
            } else {
                // With no ad view shown yet, the error is always forwarded after the shimmer is
                // handled.
                removeShimmer(keepShimmer, adLayout);
                adListener.onNAdError(adEnum, adLayout, errorMsg);
            }
        } else {
            // Remove shimmer effect.
            removeShimmer(keepShimmer, adLayout);
        }
    }

    /**
     * Unlike the error path, loading touches neither the shimmer nor the clicked tag; it only logs
     * and forwards.
     */
    public static void setNAdLoadedListener(@NonNull AdEnum adEnum,
                                           @NonNull ViewGroup adLayout,
                                           @NonNull Object ad,
                                           @Nullable NAdListener adListener) {
        if (AdLogUtil.isDebug()) {
            AdLogUtil.log("Ad Loaded: ".concat(adEnum.name()));
        }
        if (adListener != null) {
            adListener.onNAdLoaded(adEnum, adLayout, ad);
        }
    }

}
