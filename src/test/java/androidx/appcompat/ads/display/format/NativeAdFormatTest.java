/*
 * Loads native ads through NativeAdFormat into a plain FrameLayout and checks which network filled
 * it. The first test expects an AdMob NativeAd in the container's first child, bound to the same
 * ad the listener received. The second sets the StandIn flags so AdMob and Pangle report no fill,
 * serves files from stubs/localserver-data on AppUrl.PORT, and expects the house ad, MAD, to fill
 * the container instead. StandIn is reset after each test so the no-fill flags do not carry over.
 */
package androidx.appcompat.ads.display.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.R;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.remoteconfig.api.AppUrl;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import localserver.MAdLocalServer;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdFormatTest {

    @After
    public void tearDown() {
        StandIn.reset();
    }

    @Test
    public void anAdMobNativeAdFillsTheLargeLayout() {
        Application context = RuntimeEnvironment.getApplication();
        AdUnitIDHelper.loadUnitIDFromResources(context);
        FrameLayout container = new FrameLayout(context);
        // Success and error results go into one list, so the size assert catches an extra error
        // callback as well as a second load.
        List<Object> loaded = new ArrayList<>();
        NAdListener listener = new NAdListener() {
            @Override
            public void onNAdLoaded(@NonNull AdEnum adPlatform, @NonNull ViewGroup adLayout, @NonNull Object adObject) {
                loaded.add(adObject);
            }

            @Override
            public void onNAdError(@NonNull AdEnum adPlatform, @Nullable ViewGroup adLayout, @Nullable String adError) {
                loaded.add(adError);
            }
        };
        // The format gets a main-looper Handler, and a single idle of the main looper is enough
        // for this load to finish.
        new NativeAdFormat(context, new Handler(Looper.getMainLooper()), container)
                .loadAndShowAd(new AdDisplayRequest.Builder().withAdListener(listener).build());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0) instanceof NativeAd);
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        // The view must show the very ad object that was reported, and its title view must hold
        // the loaded headline.
        assertSame(loaded.get(0), adView.getNativeAd());
        assertEquals("Ad", ((TextView) adView.findViewById(R.id.ap_unified_title)).getText().toString());
    }

    @Test
    public void whenEveryNetworkFailsTheHouseAdFromTheServerFillsTheContainer() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        AdUnitIDHelper.loadUnitIDFromResources(context);
        StandIn.adMobNoFill = true;
        StandIn.pangleNoFill = true;
        // The server is stopped in finally, so a failed assert does not leave the port bound for
        // other tests.
        MAdLocalServer server = MAdLocalServer.start(AppUrl.PORT, new File("stubs/localserver-data"));
        try {
            FrameLayout container = new FrameLayout(context);
            List<AdEnum> loaded = new ArrayList<>();
            NAdListener listener = new NAdListener() {
                @Override
                public void onNAdLoaded(@NonNull AdEnum adPlatform, @NonNull ViewGroup adLayout, @NonNull Object adObject) {
                    loaded.add(adPlatform);
                }

                @Override
                public void onNAdError(@NonNull AdEnum adPlatform, @Nullable ViewGroup adLayout, @Nullable String adError) {
                }
            };
            new NativeAdFormat(context, new Handler(Looper.getMainLooper()), container)
                    .loadAndShowAd(new AdDisplayRequest.Builder().withAdListener(listener).build());
            // The house ad arrives over a real socket, so one idle is not enough: the loop idles
            // and sleeps until a load is reported or 20 seconds pass.
            long end = System.currentTimeMillis() + 20000;
            while (loaded.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            // Only MAD is reported, so the networks that found no fill add no onNAdLoaded call,
            // and the served title appears in the container.
            assertEquals(List.of(AdEnum.MAD), loaded);
            assertEquals("Color Puzzle", ((TextView) container.findViewById(R.id.mad_ad_title)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
