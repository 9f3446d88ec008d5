/*
 * Checks SmartBannerFormat's fallback: with the Pangle SDK initialised and AdMob set to report no
 * fill, one load request must end on Pangle. The listener keeps loaded platforms and error texts
 * apart, so the test can require exactly one success and no error, which shows the AdMob failure
 * is not passed on to the caller. StandIn is reset after the test so the no-fill flag does not
 * carry over.
 */
package androidx.appcompat.ads.display.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.listener.NAdListener;

import com.android.ads.bridge.pangle.PangleSdk;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartBannerFormatTest {

    @After
    public void tearDown() {
        StandIn.reset();
    }

    @Test
    public void aBannerThatFailsOnAdMobFallsBackToPangleAndEndsLoaded() {
        Application context = RuntimeEnvironment.getApplication();
        AdUnitIDHelper.loadUnitIDFromResources(context);
        // Pangle is initialised, and the looper idled, before the request, so it is ready when the
        // fallback reaches it.
        PangleSdk.initPangleSdk(context);
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.adMobNoFill = true;

        FrameLayout container = new FrameLayout(context);
        List<AdEnum> loaded = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        NAdListener listener = new NAdListener() {
            @Override
            public void onNAdLoaded(@NonNull AdEnum adPlatform, @NonNull ViewGroup adLayout, @NonNull Object adObject) {
                loaded.add(adPlatform);
            }

            @Override
            public void onNAdError(@NonNull AdEnum adPlatform, @Nullable ViewGroup adLayout, @Nullable String adError) {
                errors.add(adError);
            }
        };
        new SmartBannerFormat(context, new Handler(Looper.getMainLooper()), container)
                .loadAndShowAd(new AdDisplayRequest.Builder().withAdListener(listener).build());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(AdEnum.PANGLE), loaded);
        assertTrue(errors.isEmpty());
        // A single child means the failed AdMob attempt left no extra view in the container.
        assertEquals(1, container.getChildCount());
        // The container's tag under this key must hold the Pangle banner object.
        assertTrue(container.getTag(268435458) instanceof PAGBannerAd);
    }
}
