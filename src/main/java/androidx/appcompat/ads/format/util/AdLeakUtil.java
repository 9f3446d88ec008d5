/*
 * Passes lifecycle calls on to each ad network's views so hosted ads are paused, resumed or
 * destroyed along with their screen. The container methods hand a ViewGroup to per-network
 * helpers. The single-object methods test a view's runtime type and call that SDK's own pause,
 * resume or destroy, and the list forms apply them to each element. Unity and FanAd are reached
 * through nullable AdBridge singletons, so they are skipped when their bridge class is absent.
 */
package androidx.appcompat.ads.format.util;

import android.view.ViewGroup;

import androidx.appcompat.ads.format.fan.FanAd;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.native_banner.mad.MAdUtil;
import androidx.appcompat.ads.format.native_banner.pangle.PangleUtil;
import androidx.appcompat.ads.format.native_banner.unity.UnityUtil;
import androidx.appcompat.ads.format.unity.UnityAd;
import androidx.appcompat.utils.ObjectsUtil;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class AdLeakUtil {

    /**
     * Every network helper is called in turn, whichever network filled the container.
     */
    public static void adDestroy(final ViewGroup adContainer) {
        //AdMob
        AdMobUtil.adDestroy(adContainer);
        //MAd
        MAdUtil.adDestroy(adContainer);
        //Pangle
        PangleUtil.adDestroy(adContainer);
        //Unity
        UnityUtil.adDestroy(adContainer);
    }

    /**
     * Only AdMob and MAd are paused; Pangle and Unity containers get no pause call here.
     */
    public static void adPause(final ViewGroup adContainer) {
        //AdMob
        AdMobUtil.adPause(adContainer);
        //MAd
        MAdUtil.adPause(adContainer);
    }

    /**
     * Resumes what adPause paused: AdMob and MAd.
     */
    public static void adResume(final ViewGroup adContainer) {
        //AdMob
        AdMobUtil.adResume(adContainer);
        //MAd
        if (adContainer != null && adContainer.getChildCount() > 0 && adContainer.getChildAt(0) instanceof androidx.appcompat.mad.widget.NativeAdView) {
            ((androidx.appcompat.mad.widget.NativeAdView) adContainer.getChildAt(0)).onResume();
        }
    }

    public static void destroy(final List<?> adViews) {
        // The list is skipped when ObjectsUtil.isDeepEmpty reports it empty; otherwise each
        // element goes to the single-object overload.
        if (!ObjectsUtil.isDeepEmpty(adViews)) {
            for (Object object : adViews) {
                destroy(object);
            }
        }
    }

    public static void pause(final List<?> adViews) {
        if (!ObjectsUtil.isDeepEmpty(adViews)) {
            for (Object object : adViews) {
                pause(object);
            }
        }
    }

    public static void resume(final List<?> adViews) {
        if (!ObjectsUtil.isDeepEmpty(adViews)) {
            for (Object object : adViews) {
                resume(object);
            }
        }
    }

    public static void destroy(final Object adView) {
        // The AdMob and MAd checks exclude each other, but the Unity and FanAd bridges are then
        // offered every object, so each bridge has to ignore views it does not own; an exception
        // stops the remaining steps and is swallowed.
        try {
            //AdMob
            if (adView instanceof NativeAdView) {
                ((NativeAdView) adView).destroy();
            } else if (adView instanceof AdView) {
                ((AdView) adView).destroy();
            } else if (adView instanceof AdManagerAdView) {
                ((AdManagerAdView) adView).destroy();
            } else if (adView instanceof androidx.appcompat.mad.widget.NativeAdView) {
                //MAd
                final androidx.appcompat.mad.widget.NativeAdView adView1 = (androidx.appcompat.mad.widget.NativeAdView) adView;
                adView1.onDestroy();
            }

            //Unity
            final UnityAd unityAd = UnityAd.AdBridge;
            // AdBridge is null when the bridge class could not be loaded.
            if (unityAd != null) {
                unityAd.adDestroy(adView);
            }

            //FAN
            final FanAd fanAd = FanAd.AdBridge;
            if (fanAd != null) {
                fanAd.adDestroy(adView);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void pause(final Object adView) {
        // Native AdMob views are not paused here; only AdView, AdManagerAdView and MAd native
        // views are, and other objects are ignored.
        try {
            //AdMob
            if (adView instanceof AdView) {
                ((AdView) adView).pause();
            } else if (adView instanceof AdManagerAdView) {
                ((AdManagerAdView) adView).pause();
            } else if (adView instanceof androidx.appcompat.mad.widget.NativeAdView) {
                final androidx.appcompat.mad.widget.NativeAdView adView1 = (androidx.appcompat.mad.widget.NativeAdView) adView;
                adView1.onPause();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Resumes what pause paused: AdMob banner views and MAd native views.
     */
    public static void resume(final Object adView) {
        try {
            //AdMob
            if (adView instanceof AdView) {
                ((AdView) adView).resume();
            } else if (adView instanceof AdManagerAdView) {
                ((AdManagerAdView) adView).resume();
            } else if (adView instanceof androidx.appcompat.mad.widget.NativeAdView) {
                ((androidx.appcompat.mad.widget.NativeAdView) adView).onResume();
            }
        } catch (Throwable ignored) {
        }
    }
}
