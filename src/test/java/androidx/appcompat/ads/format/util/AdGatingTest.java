/*
 * Verifies that the premium flag and the AD_LIMIT switch each make all three full-screen formats
 * (interstitial, rewarded and app-open) refuse a load with the error text "Invalid ad request".
 * The helper fires the three requests with one shared listener that records either "loaded" or the
 * error string. It then drains the main looper so posted callbacks land before the list is
 * compared. Shared ad state is reset before each test, and both switches are cleared after it.
 */
package androidx.appcompat.ads.format.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdTestState;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.display.SimpleAdDisplay;
import androidx.appcompat.ads.format.interstitial.AppOpenAdManager;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;
import androidx.appcompat.ads.listener.ILoadAdListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdGatingTest {

    @Before
    public void setUp() {
        AdTestState.reset();
    }

    @After
    public void tearDown() {
        // AD_LIMIT is a static field and premium lives in preferences, so both would outlast this
        // test if left set.
        AdUnitID.AD_LIMIT = false;
        AdPrefUtil.putPremiumEnable(RuntimeEnvironment.getApplication(), false);
    }

    private List<String> requestEveryFullScreenAd(Application context) {
        List<String> outcomes = new ArrayList<>();
        ILoadAdListener listener = new ILoadAdListener() {
            @Override
            public void onAdLoaded(@NonNull AdEnum adPlatform) {
                outcomes.add("loaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdEnum adPlatform, @NonNull String adError) {
                outcomes.add(adError);
            }
        };
        new SimpleAdDisplay(context).loadInterstitial(context, false, listener);
        SimpleRewardedAdManager.getInstances(context).loadRewardedVideo(context, listener);
        AppOpenAdManager.getInstances().loadAppOpenAd(context, listener);
        // Outcomes reported through the main looper only appear after this idle, and the list
        // keeps the order the callbacks arrived in.
        shadowOf(Looper.getMainLooper()).idle();
        return outcomes;
    }

    @Test
    public void premiumAndAdLimitStopEveryRequest() {
        Application context = RuntimeEnvironment.getApplication();
        AdUnitIDHelper.loadUnitIDFromResources(context);
        List<String> refused = Arrays.asList("Invalid ad request", "Invalid ad request", "Invalid ad request");

        AdPrefUtil.putPremiumEnable(context, true);
        assertEquals(refused, requestEveryFullScreenAd(context));

        AdPrefUtil.putPremiumEnable(context, false);
        // Premium is cleared first, so this pass shows that AD_LIMIT alone refuses all three
        // formats.
        AdUnitID.AD_LIMIT = true;
        assertEquals(refused, requestEveryFullScreenAd(context));
    }
}
