// Stand-in for AdMob's AppOpenAd (play-services-ads, not served). A load answers on the main looper: a placeholder
// ad for a non-empty unit id, else (or when a test switched StandIn.adMobNoFill on) a load error. show() reports
// shown and impression, then dismissed; a second show fails to show.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import standin.StandIn;

public class AppOpenAd {
    private final ResponseInfo responseInfo = new ResponseInfo(StandIn.ADMOB_SOURCE);
    private OnPaidEventListener onPaidEventListener;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
        final String error = StandIn.loadError(adUnitId, StandIn.adMobNoFill);
        StandIn.post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(new LoadAdError(StandIn.loadErrorCode(adUnitId), error));
            } else {
                callback.onAdLoaded(new AppOpenAd());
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

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
