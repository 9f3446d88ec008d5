// Stand-in for AdMob's InterstitialAd (play-services-ads, not served). A load answers on the main looper: a placeholder
// ad for a non-empty unit id, else (or when a test switched StandIn.adMobNoFill on) a load error. show() reports
// shown and impression, then dismissed; a second show fails to show.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import standin.StandIn;

public class InterstitialAd {
    private final ResponseInfo responseInfo = new ResponseInfo(StandIn.ADMOB_SOURCE);
    private OnPaidEventListener onPaidEventListener;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        final String error = StandIn.loadError(adUnitId, StandIn.adMobNoFill);
        StandIn.post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(new LoadAdError(StandIn.loadErrorCode(adUnitId), error));
            } else {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        shown = StandIn.showFullScreen(shown, fullScreenContentCallback, null);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }
}
