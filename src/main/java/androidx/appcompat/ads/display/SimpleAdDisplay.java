/*
 * Implements the display interface by building a new format object for each inline ad request and
 * forwarding interstitial calls to the interstitial manager. Inline requests use the weakly held
 * context and fall back to the container's own context once it is gone; all of them share one
 * main-thread Handler. allowShowInterAd keeps its pacing in static fields, so every instance,
 * SplashAdDisplay included, draws on the same state. The lifecycle methods walk a caller-owned map
 * of ad containers before they touch the interstitial manager, catching errors and logging them
 * only when AdLogUtil reports debug.
 */
package androidx.appcompat.ads.display;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdPriority;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.display.format.FreeAdFormat;
import androidx.appcompat.ads.display.format.NativeAdFormat;
import androidx.appcompat.ads.display.format.NativeBannerFormat;
import androidx.appcompat.ads.display.format.RectangleBannerFormat;
import androidx.appcompat.ads.display.format.SmartBannerFormat;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.display.request.NetDisplayRequest;
import androidx.appcompat.ads.format.interstitial.BaseInterstitialManager;
import androidx.appcompat.ads.format.interstitial.SimpleInterstitialManager;
import androidx.appcompat.ads.format.util.AdLeakUtil;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.utils.ObjectsUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SimpleAdDisplay implements BaseAdDisplay {

    /**
     * Held weakly so this object does not keep an activity alive; getContext() can therefore
     * return null, and the overloads further down then fall back to a caller-supplied context or
     * the view's context.
     */
    private final WeakReference<Context> context;
    private final Handler handler;
    private final BaseInterstitialManager baseInterstitial;
    private final AdPriority adPriority;

    private final Random random = new Random();
    /**
     * Static, so the pacing in allowShowInterAd is shared by all instances: lastShow is true right
     * after a show was granted, and numFailAdRequest counts calls that missed the random check
     * since the last random hit.
     */
    private static boolean lastShow;
    private static int numFailAdRequest;

    /**
     * Throws through ObjectsUtil before any field is set if context is null; the interstitial
     * manager and priority objects are looked up once here and reused.
     */
    public SimpleAdDisplay(final Context context) {
        this.context = new WeakReference<>((Context) ObjectsUtil.requireNonNull(context,"context must not be null"));
        this.handler = new Handler(Looper.getMainLooper());
        this.baseInterstitial = SimpleInterstitialManager.getInstances(context);
        this.adPriority = AdPriority.getInstances();
    }

    @Deprecated
    private void callbackInterstitial(@Nullable final IAdListener adListener) {
        if(adListener!=null) {
            adListener.onIAdDisplayError(AdEnum.NONE, "InterstitialManager is null");
            adListener.onIAdClosed(AdEnum.NONE);
        }
    }

    @NonNull
    private AdPriority getAdPriority() {
        return adPriority==null ? AdPriority.getInstances() : adPriority;
    }

    private boolean isPreLoadAd() {
        return getBaseInterstitial().isPreLoadAd();
    }

    @Override
    public boolean allowShowAdBackPress(final int adSize) {
        return getBaseInterstitial().allowShowAdBackPress(adSize);
    }

    @Override
    public boolean allowShowInterAd() {
        return allowShowInterAd(AdUnitID.INTERSTITIAL_RATE, AdUnitID.INTERSTITIAL_LEVEL);
    }

    @Override
    public void doInDisplayAdNetRequest(final ViewGroup viewGroup, final NetDisplayRequest displayRequest) {
        // Like the four methods below, builds a fresh format object on every call;
        // getContext(View) supplies the container's context if the weak reference has been
        // cleared.
        new FreeAdFormat(getContext(viewGroup), getHandler(), viewGroup).loadAndShowAd(displayRequest);
    }

    @Override
    public void doInDisplayBannerAd(final ViewGroup viewGroup, final AdDisplayRequest displayRequest) {
        new SmartBannerFormat(getContext(viewGroup), getHandler(), viewGroup).loadAndShowAd(displayRequest);
    }

    @Override
    public void doInDisplayNativeAd(final ViewGroup viewGroup, final AdDisplayRequest displayRequest) {
        new NativeAdFormat(getContext(viewGroup), getHandler(), viewGroup).loadAndShowAd(displayRequest);
    }

    @Override
    public void doInDisplayNativeBannerAd(final ViewGroup viewGroup, final AdDisplayRequest displayRequest) {
        new NativeBannerFormat(getContext(viewGroup), getHandler(), viewGroup).loadAndShowAd(displayRequest);
    }

    @Override
    public void doInDisplayRectangleBannerAd(final ViewGroup viewGroup, final AdDisplayRequest displayRequest) {
        new RectangleBannerFormat(getContext(viewGroup), getHandler(), viewGroup).loadAndShowAd(displayRequest);
    }

    @Override
    public void exitInterstitialAd() {
        getBaseInterstitial().exitInterstitialAd();
    }

    @Override
    public int getAdNetCount(final boolean cleverAd) {
        return getAdPriority().adSize(cleverAd);
    }

    @NonNull
    public BaseInterstitialManager getBaseInterstitial() {
        return baseInterstitial==null ? SimpleInterstitialManager.getInstances(getContext()) : baseInterstitial;
    }

    @Override
    @Nullable
    public Context getContext() {
        return context.get();
    }

    @NonNull
    public Handler getHandler() {
        return handler!=null ? handler : new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean isAdLoaded() {
        return getBaseInterstitial().isAdLoaded();
    }

    @Override
    public boolean isInHouseLoaded() {
        return getBaseInterstitial().isInHouseLoaded();
    }

    @Override
    public void loadInterstitial(@Nullable final Context context, final boolean preLoad, final ILoadAdListener adListener) {
        // The preload flag is set first, then the priority list is loaded, then the load starts,
        // each using the weakly held context or, if that is gone, the one passed in.
        final BaseInterstitialManager interstitialManager = getBaseInterstitial();
        interstitialManager.setAdPreLoad(preLoad);
        interstitialManager.loadAdPriority(getContext(context));
        interstitialManager.loadInterstitial(getContext(context), adListener);
    }

    @Override
    public void onAdRestoreInstanceState(final boolean skipAd, final Bundle savedInstanceState) {
        // When skipAd is true, the interstitial manager's state is neither saved nor restored.
        if(!skipAd) getBaseInterstitial().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onAdSaveInstanceState(final boolean skipAd, final Bundle outState) {
        if(!skipAd) getBaseInterstitial().onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy(final boolean skipAd, @Nullable final Map<String, ViewGroup> adView) {
        // Each non-null container goes to AdLeakUtil.adDestroy, and the map is emptied only after
        // the loop, because removing entries inside it would break the keySet iteration. An
        // exception stops the loop and skips the clear.
        try {
            if (adView!=null) {
                for (final String currentKey : adView.keySet()) {
                    final ViewGroup adLayout = adView.get(currentKey);
                    if (adLayout==null) continue;
                    AdLeakUtil.adDestroy(adLayout);
                }
                adView.clear();
            }
        } catch (final Throwable error) {
            if(AdLogUtil.isDebug()) AdLogUtil.logE("Error while destroy ad: "+error.getMessage());
        }
    }

    @Override
    public void onPause(final boolean skipAd, @Nullable final Map<String, ViewGroup> adView) {
        // Containers are paused first and the interstitial manager second. Because the container
        // loop catches its own errors, the manager still gets adPause unless skipAd is true.
        try {
            if (adView!=null) {
                for (final String currentKey : adView.keySet()) {
                    final ViewGroup adLayout = adView.get(currentKey);
                    if (adLayout==null) continue;
                    AdLeakUtil.adPause(adLayout);
                }
            }
        } catch (final Throwable error) {
            if(AdLogUtil.isDebug()) AdLogUtil.logE("Error while pause ad: "+error.getMessage());
        }
        if(!skipAd) getBaseInterstitial().adPause();
    }

    @Override
    public void onResume(final boolean skipAd, @Nullable final Map<String, ViewGroup> adView) {
        // Same order as onPause: containers resume first, then the interstitial manager unless
        // skipAd is true.
        try {
            if (adView!=null) {
                for (final String currentKey : adView.keySet()) {
                    final ViewGroup adLayout = adView.get(currentKey);
                    if (adLayout==null) continue;
                    AdLeakUtil.adResume(adLayout);
                }
            }
        } catch (final Throwable error) {
            if(AdLogUtil.isDebug()) AdLogUtil.logE("Error while resume ad: "+error.getMessage());
        }
        if(!skipAd) getBaseInterstitial().adResume();
    }

    @Override
    public void setDefaultCleverAdPriority(@Nullable final List<AdEnum> userAdPriority, @Nullable final List<AdEnum> otherAdPriority) {
        getAdPriority().setDefaultCleverAdPriority(getContext(), userAdPriority, otherAdPriority);
    }

    @Override
    public void setInterstitialPreLoad(final boolean preLoad) {
        getBaseInterstitial().setAdPreLoad(preLoad);
    }

    @Override
    public void showAdBackPress(@NonNull final Activity activity, final IAdListener adListener, final int adSize, @Nullable final List<AdEnum> cleverAdPriority) {
        getBaseInterstitial().showAdBackPress(activity, adListener, adSize, cleverAdPriority);
    }

    @Override
    public void showInterstitialAd(@NonNull final Activity activity, final IAdListener adListener, final boolean allowShow, @Nullable final List<AdEnum> cleverAdPriority) {
        getBaseInterstitial().showInterstitialAd(activity, adListener, allowShow, cleverAdPriority);
    }

    @Override
    public void showRandomInterstitialAd(@NonNull final Activity activity, final IAdListener adListener) {
        // allowShowInterAd() is called only if allowShowAdBackPress(0) is false, so the static
        // pacing state advances only on that branch.
        showInterstitialAd(activity, adListener, allowShowAdBackPress(0) || allowShowInterAd(), null);
    }

    @Override
    public void showSplashInterstitialAd(@NonNull final Activity activity, final IAdListener adListener, final List<AdEnum> adEnums) {
        getBaseInterstitial().showSplashInterstitialAd(activity, adListener, adEnums);
    }

    @Override
    public boolean allowShowInterAd(final int adRate, final int adLevel) {
        final boolean showInter;
        // A granted show makes the next call refuse and clears the flag, so this method never
        // grants twice in a row.
        if(lastShow) {
            lastShow = false;
            return false;
        }
        final int threshold = AdUnitID.INTERSTITIAL_THRESHOLD<=0 ? 5 : AdUnitID.INTERSTITIAL_THRESHOLD;
        final int rate = adRate<=0 ? 150 : adRate;
        final int level = adLevel<=0 ? 5 : adLevel;
        // A random draw decides only when INTERSTITIAL_FREQUENCY is on; lastShow is false at this
        // point, so with the flag off the counter path runs. With the defaults, nextInt(150)
        // yields 0 to 149, of which the 30 multiples of 5 pass, about one call in five.
        if (AdUnitID.INTERSTITIAL_FREQUENCY) lastShow = random.nextInt(rate)%level==0;
        if (!lastShow) {
            // Counter path, threshold 5: counts 1 to 4 refuse and 5 grants; the next call is
            // refused by lastShow without counting; then 6 to 9 refuse and 10 grants. A random hit
            // instead resets the count to 0.
            showInter = (++numFailAdRequest) % threshold == 0;
            lastShow = showInter;
        } else {
            numFailAdRequest = 0;
            showInter = lastShow;
        }
        return showInter;
    }

    /**
     * Prefers the weakly held context and uses the argument only once that is gone; returns null
     * if both are missing.
     */
    public Context getContext(@Nullable final Context context) {
        final Context currentContext = getContext();
        return currentContext==null && context!=null ? context : currentContext;
    }

    /**
     * Same fallback, using the container view's context for the inline formats.
     */
    private Context getContext(final View view) {
        final Context currentContext = getContext();
        return currentContext==null && view!=null ? view.getContext() : currentContext;
    }

    @Override
    public AdEnum getAdPriority(final int adPriority, final boolean cleverAd) {
        // The parameter shadows the adPriority field, so the field is reached through the
        // no-argument getAdPriority().
        return getAdPriority().getEnum(adPriority, cleverAd);
    }
}
