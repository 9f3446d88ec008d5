/*
 * Runs one rewarded ad through SimpleRewardedAdManager: load with a listener that records success
 * or failure, show with a listener that records the reward and the close, then check that another
 * ad is ready. The events list fixes the order load, reward, close; a failed load would appear as
 * a "failed" entry. The reward arrives with the label "reward" and the amount "1", both as
 * strings.
 */
package androidx.appcompat.ads.format.rewarded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.VAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleRewardedAdManagerTest {

    @Test
    public void aRewardedAdReportsItsRewardThenClosesAndTheNextOneLoadsQuietly() {
        Application context = RuntimeEnvironment.getApplication();
        AdUnitIDHelper.loadUnitIDFromResources(context);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseRewardedVideoManager manager = SimpleRewardedAdManager.getInstances(context);
        List<String> events = new ArrayList<>();

        manager.loadRewardedVideo(activity, new ILoadAdListener() {
            @Override
            public void onAdLoaded(@NonNull AdEnum adPlatform) {
                events.add("loaded " + adPlatform.name());
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdEnum adPlatform, @NonNull String adError) {
                events.add("failed " + adError);
            }
        });
        // The load finishes only when the main looper idles, and the show relies on it having
        // finished.
        shadowOf(Looper.getMainLooper()).idle();

        manager.showRewardedVideo(activity, new VAdListener() {
            @Override
            public void onIAdRewarded(@NonNull AdEnum adPlatform, String label, String amount) {
                events.add("rewarded " + label + " " + amount);
            }

            @Override
            public void onIAdClosed(@NonNull AdEnum adPlatform) {
                events.add("closed " + adPlatform.name());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // After the close the next ad is loaded at once; the load listener heard its one result already.
        assertEquals(Arrays.asList("loaded ADM", "rewarded reward 1", "closed ADM"), events);
        // The manager is loaded again without another call to loadRewardedVideo.
        assertTrue(manager.isAdLoaded());
    }
}
