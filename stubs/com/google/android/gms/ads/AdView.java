// Stand-in for AdMob's banner AdView (play-services-ads, not served); nothing loads it here, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private ResponseInfo responseInfo;
    private OnPaidEventListener onPaidEventListener;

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
}
