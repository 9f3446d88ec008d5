/*
 * Behaves like SimpleAdDisplay except that interstitial loading passes a fixed priority list
 * holding only AdEnum.MAD, instead of calling the one-argument loadAdPriority.
 */
package androidx.appcompat.ads.display;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.interstitial.BaseInterstitialManager;
import androidx.appcompat.ads.listener.ILoadAdListener;

import java.util.Collections;

public class SplashAdDisplay extends SimpleAdDisplay {

    public SplashAdDisplay(Context context) {
        super(context);
    }

    @Override
    public void loadInterstitial(@Nullable Context context, boolean preLoad, ILoadAdListener adListener) {
        final BaseInterstitialManager interstitialManager = getBaseInterstitial();
        interstitialManager.setAdPreLoad(preLoad);
        // Collections.singletonList is immutable, so any attempt by the manager to modify this
        // list would throw UnsupportedOperationException; the rest follows the parent's load
        // order.
        interstitialManager.loadAdPriority(getContext(context),Collections.singletonList(AdEnum.MAD));
        interstitialManager.loadInterstitial(getContext(context), adListener);
    }
}
