package androidx.appcompat.ads;

import androidx.appcompat.ads.format.interstitial.AppOpenAdManager;
import androidx.appcompat.ads.format.interstitial.SimpleInterstitialManager;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;

import java.lang.reflect.Field;

import standin.StandIn;

/**
 * Robolectric gives every test a new Application, but the ad managers are process-wide: the
 * interstitial and rewarded managers keep the first test's Application (and with it that test's
 * preferences, premium flag included) and its loaded ads; the app-open manager keeps its loaded ad;
 * the remote config stays activated once an activity has fetched it. Tests that load or show
 * full-screen ads or start the library's activities call this in their set-up and tear-down.
 */
public final class AdTestState {

    private AdTestState() {
    }

    public static void reset() {
        // These hold their state privately: the instance is dropped so the next getInstances
        // builds a fresh one (on this test's Application).
        dropInstance(SimpleInterstitialManager.class);
        dropInstance(SimpleRewardedAdManager.class);
        dropInstance(AdRemoteConfig.class);
        AppOpenAdManager openAdManager = AppOpenAdManager.getInstances();
        openAdManager.mAppOpenAd = null;
        openAdManager.mCallback = null;
        openAdManager.isShowingAd = false;
        openAdManager.mAtomicAdLoading.set(false);
        AdUnitID.AD_LIMIT = false;
        StandIn.reset();
    }

    private static void dropInstance(Class<?> manager) {
        try {
            Field field = manager.getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
