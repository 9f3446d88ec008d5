// Stand-in for AdMob's banner AdView (play-services-ads, not served). loadAd answers on the main looper: a
// placeholder view for a non-empty unit id, else (or when a test switched StandIn.adMobNoFill on) a load error.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandIn;

public class AdView extends FrameLayout {
    private ResponseInfo responseInfo;
    private OnPaidEventListener onPaidEventListener;
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
        responseInfo = null;
        onPaidEventListener = null;
    }

    /** The stand-in has no refresh to pause or resume. */
    public void pause() {
    }

    public void resume() {
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        final String error = StandIn.loadError(adUnitId, StandIn.adMobNoFill);
        StandIn.post(() -> {
            if (error != null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(StandIn.loadErrorCode(adUnitId), error));
                }
                return;
            }
            removeAllViews();
            addView(StandIn.placeholder(getContext(), adSize != null && adSize.getHeight() > 0 ? adSize.getHeight() : 50));
            responseInfo = new ResponseInfo(StandIn.ADMOB_SOURCE);
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }
}
