// Stand-in for AdMob's AdManagerAdView (play-services-ads, not served); the code only checks for it and releases it.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

public class AdManagerAdView extends FrameLayout {
    public AdManagerAdView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }

    /** The stand-in has no refresh to pause or resume. */
    public void pause() {
    }

    public void resume() {
    }
}
