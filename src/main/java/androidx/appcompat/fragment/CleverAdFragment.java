/*
 * A fragment that builds a SimpleAdDisplay for its activity, preloads an interstitial when
 * isPreloadInterstitial allows it, and forwards open-ad controls to an AppOpenAdActivity host.
 * When the host is not that type, the forwarding methods do nothing.
 */
package androidx.appcompat.fragment;

import androidx.appcompat.ads.display.SimpleAdDisplay;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.app.AppOpenAdActivity;

public class CleverAdFragment extends NativeAdRecyclerFragment {

    public void forceShowOpenAdAfterResume() {
        if (activity instanceof AppOpenAdActivity) {
            ((AppOpenAdActivity) activity).forceShowOpenAdAfterResume();
        }
    }

    @Override
    public void newInstanceAdDisplay() {
        // A new display replaces any earlier one each time this runs. It also clears IS_FRAGMENT
        // at the end of the method.
        adDisplay = new SimpleAdDisplay(activity);

        if (isPreloadInterstitial()) {
            adDisplay.loadInterstitial(activity, true, null);
        } else {
            AdLogUtil.logE("CleverAdFragment: isPreloadInterstitial=false");
        }

        IS_FRAGMENT = false;
    }

    public void skipAppOpenAdComeback() {
        if (activity instanceof AppOpenAdActivity) {
            ((AppOpenAdActivity) activity).skipAppOpenAdComeback();
        }
    }
}
