/*
 * Checks AdFailManager's back-off through an AdFailCounter(0): a unit may be retried after one
 * failure, must wait after a second, and is free again after reset. With ADMOB_LIMIT on, the wait
 * is read from ADMOB_IDLE_TIME, here one second. The tear-down clears the counts and both
 * settings.
 */
package androidx.appcompat.ads.format;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AdFailCounter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdFailManagerTest {
    private final AdFailManager manager = new AdFailCounter(0);

    @After
    public void tearDown() {
        manager.clear();
        AdUnitID.ADMOB_LIMIT = false;
        AdUnitID.ADMOB_IDLE_TIME = "";
    }

    @Test
    public void aFailingUnitWaitsAfterARepeatedFailureUntilReset() {
        manager.put(AdEnum.ADM, "unit");
        // One failure alone does not block the unit.
        assertTrue(manager.checkPoint(AdEnum.ADM, "unit"));
        manager.put(AdEnum.ADM, "unit");
        assertFalse(manager.checkPoint(AdEnum.ADM, "unit"));
        manager.reset(AdEnum.ADM, "unit");
        assertTrue(manager.checkPoint(AdEnum.ADM, "unit"));
    }

    @Test
    public void aLimitedAdMobUnitWaitsTheIdleTimeOfItsSetting() throws InterruptedException {
        AdUnitID.ADMOB_LIMIT = true;
        AdUnitID.ADMOB_IDLE_TIME = "1s";
        manager.put(AdEnum.ADM, "limited");
        manager.put(AdEnum.ADM, "limited");
        assertFalse(manager.checkPoint(AdEnum.ADM, "limited"));
        // Sleeping 1100 ms passes the 1s idle time with a small margin.
        Thread.sleep(1100);
        assertTrue(manager.checkPoint(AdEnum.ADM, "limited"));
    }
}
