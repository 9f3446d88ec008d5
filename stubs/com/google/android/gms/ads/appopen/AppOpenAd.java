// Stand-in for AdMob's AppOpenAd (play-services-ads, not served); the code so far only reads its response info
// and registers for paid events.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import standin.StandIn;

public class AppOpenAd {
    private final ResponseInfo responseInfo = new ResponseInfo(StandIn.ADMOB_SOURCE);
    private OnPaidEventListener onPaidEventListener;

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }
}
