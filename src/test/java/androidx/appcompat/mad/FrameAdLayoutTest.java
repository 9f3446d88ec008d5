/*
 * Tests how FrameAdLayout swaps its content. It starts with a shimmer placeholder, a template view
 * takes house ads and a monetize view takes network ads. Adding a house ad drops the shimmer.
 * Adding a network ad empties the template and is reported to a hierarchy listener. In a second
 * slot with no ad added, the shimmer stays until the default timeout, which the looper clock puts
 * between 14 and 15 seconds.
 */
package androidx.appcompat.mad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.appcompat.mad.widget.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameAdLayoutTest {

    @Test
    public void aNetworkAdReplacesTheHouseAdAndShimmerAndWithoutAdsTheShimmerGoesAfterItsTimeout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        activity.setContentView(root);

        FrameAdLayout slot = new FrameAdLayout(activity);
        View shimmer = new View(activity);
        slot.addView(shimmer);
        root.addView(slot);
        // Schedules the shimmer's removal on the main looper. Here the house ad arrives first, so
        // the timeout has nothing left to remove.
        slot.setDefaultShimmerTimeout();
        View[] added = new View[1];
        // Registered after setup, so added[0] ends up as the network ad, the last child added
        // afterwards.
        slot.addOnHierarchyChangeListener(new FrameAdLayout.SimpleOnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added[0] = child;
            }
        });

        NativeAdView houseAd = new NativeAdView(activity);
        slot.getTemplateView().addView(houseAd);
        // Content arriving in the template detaches the shimmer and clears the shimmer flag at
        // once, without waiting for the timeout.
        assertNull(shimmer.getParent());
        assertFalse(slot.mIsShimmer);
        assertSame(houseAd, slot.getTemplateView().getChildAt(0));

        View networkAd = new View(activity);
        slot.getMonetizeView().addView(networkAd);
        // The network ad takes precedence: the template loses the house ad and isAds() turns true.
        assertEquals(0, slot.getTemplateView().getChildCount());
        assertTrue(slot.isAds());
        assertSame(networkAd, added[0]);

        FrameAdLayout emptySlot = new FrameAdLayout(activity);
        View shimmer2 = new View(activity);
        emptySlot.addView(shimmer2);
        root.addView(emptySlot);
        emptySlot.setDefaultShimmerTimeout();
        // idleFor advances the fake clock. The shimmer is still attached at 14 s and gone one
        // second later, so the timeout is more than 14 and at most 15 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertSame(emptySlot, shimmer2.getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shimmer2.getParent());
        // Once the shimmer is removed, the slot keeps two children of its own.
        assertEquals(2, emptySlot.getChildCount());
        assertFalse(emptySlot.mIsShimmer);
    }
}
