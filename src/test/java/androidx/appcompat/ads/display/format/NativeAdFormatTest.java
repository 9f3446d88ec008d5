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

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdFormatTest {

    @Test
    public void anAdMobNativeAdFillsTheLargeLayout() {
        Application context = RuntimeEnvironment.getApplication();
        AdUnitIDHelper.loadUnitIDFromResources(context);
        FrameLayout container = new FrameLayout(context);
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
        new NativeAdFormat(context, new Handler(Looper.getMainLooper()), container)
                .loadAndShowAd(new AdDisplayRequest.Builder().withAdListener(listener).build());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0) instanceof NativeAd);
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        assertSame(loaded.get(0), adView.getNativeAd());
        assertEquals("Ad", ((TextView) adView.findViewById(R.id.ap_unified_title)).getText().toString());
    }
}
