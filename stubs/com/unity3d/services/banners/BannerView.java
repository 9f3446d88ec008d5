// Stand-in for Unity Ads' BannerView (not served). load() answers on the main looper: after
// UnityAds.initialize, the view shows a placeholder (a solid view showing "Ad", its height the banner size)
// for a non-empty placement id, else (or when a test switched StandIn.unityNoFill on) the load fails.
// A click on the placeholder reports onBannerClick.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.unity3d.ads.UnityAds;

import standin.StandIn;

public class BannerView extends RelativeLayout {
    private final String placementId;
    private final UnityBannerSize size;
    private Listener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        final String error = !UnityAds.isInitialized() ? "UnityAds is not initialised"
                : StandIn.loadError(placementId, StandIn.unityNoFill);
        final int code = StandIn.loadErrorCode(placementId);
        StandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo(error, code));
                return;
            }
            removeAllViews();
            View placeholder = StandIn.placeholder(getContext(), size.height);
            placeholder.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClick(this);
                }
            });
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            listener.onBannerLoaded(this);
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }

    public interface Listener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView bannerView);
    }
}
