/*
 * Checks the three layers that fill the AdUnitID statics: resource values first, saved preferences
 * that override them key by key, then remote config values that override both once fetched and
 * activated. The tear-down clears the preferences and remote values and reloads the resources, so
 * later tests in the same process start from the resource values again.
 */
package androidx.appcompat.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.remoteconfig.UnitIdUtil;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdUnitIDHelperTest {

    @After
    public void tearDown() {
        UnitIdUtil.clearAllPrefs(RuntimeEnvironment.getApplication());
        FirebaseRemoteConfig.getInstance().clearRemoteValues();
        AdUnitIDHelper.loadUnitIDFromResources(RuntimeEnvironment.getApplication());
        // This test turns AD_LIMIT on through preferences, so it is put back to false by hand.
        AdUnitID.AD_LIMIT = false;
    }

    @Test
    public void unitIdsAndSettingsLoadFromResourcesThenPrefsThenRemoteConfig() {
        Application context = RuntimeEnvironment.getApplication();

        AdUnitIDHelper.loadUnitIDFromResources(context);
        assertEquals("admob-banner-placeholder", AdUnitID.ADMOB_SMARTBANNER_ID);
        assertTrue(AdUnitIDHelper.isValidUnitIds(AdUnitID.ADMOB_SMARTBANNER_ID, AdUnitID.ADMOB_INTERSTITIAL_ID,
                AdUnitID.ADMOB_NATIVE_ID, AdUnitID.ADMOB_REWARDED_ID, AdUnitID.ADMOB_APP_OPEN_ID,
                AdUnitID.PANGLE_BANNER_ID, AdUnitID.UNITY_BANNER_ID));
        assertEquals(5, AdUnitID.INTERSTITIAL_LEVEL);
        assertEquals(15000L, AdUnitID.AD_TIMEOUT);

        // Preference values are saved as strings; "3" must come back as the int 3 and "true" as a
        // boolean, as the asserts below check.
        UnitIdUtil.saveUnitId(context, "ADMOB_SMARTBANNER_ID", "pref-banner");
        UnitIdUtil.saveUnitId(context, "INTERSTITIAL_LEVEL", "3");
        UnitIdUtil.saveUnitId(context, "AD_LIMIT", "true");
        AdUnitIDHelper.loadUnitIDFromPreferences(context);
        assertEquals("pref-banner", AdUnitID.ADMOB_SMARTBANNER_ID);
        assertEquals(3, AdUnitID.INTERSTITIAL_LEVEL);
        assertTrue(AdUnitID.AD_LIMIT);
        // A key with no saved preference keeps its resource value.
        assertEquals("admob-native-placeholder", AdUnitID.ADMOB_NATIVE_ID);

        FirebaseRemoteConfig.getInstance().setRemoteValue("ADMOB_SMARTBANNER_ID", "remote-banner");
        FirebaseRemoteConfig.getInstance().setRemoteValue("ADMOB_NUM_SHOW_CONSENT", 2);
        AdRemoteConfig config = AdRemoteConfig.getInstances();
        config.fetchAndActivate();
        // fetchAndActivate completes asynchronously: activation and the new values appear only
        // after the main looper is idled.
        assertFalse(config.isActivated());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(config.isActivated());
        assertEquals("remote-banner", AdUnitID.ADMOB_SMARTBANNER_ID);
        assertEquals(2, AdUnitID.ADMOB_NUM_SHOW_CONSENT);
        // INTERSTITIAL_LEVEL has no remote value, so the preference value 3 survives the remote
        // step.
        assertEquals(3, AdUnitID.INTERSTITIAL_LEVEL);
        assertEquals("remote-banner", config.getValue("ADMOB_SMARTBANNER_ID", "none"));
        // For a key with no remote value, getValue returns the given default in the default's
        // type.
        assertEquals(7, config.getValue("NOT_SET", 7));
    }
}
