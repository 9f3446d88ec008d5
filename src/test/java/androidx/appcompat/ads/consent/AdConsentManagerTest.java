/*
 * Each test builds a fresh activity, starts consent gathering, and records through SdkStart how
 * often completion fires, the error it gets, and whether ads may be requested before and after.
 * Consent state sits in the application's UMP consent information, so the tear-down clears the
 * required flag and resets it before the next test.
 */
package androidx.appcompat.ads.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Consent gathering through AdConsentManager on a plain activity (GdprActivity waits on
 * AdRemoteConfig): the completion listener, where the SDKs start, runs once consent is settled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdConsentManagerTest {

    /**
     * adsAllowed is read inside the callback, so it reflects the state at the moment gathering
     * completes.
     */
    static class SdkStart implements AdConsentManager.OnConsentGatheringCompleteListener {
        int calls;
        boolean adsAllowedBefore;
        boolean adsAllowed;
        FormError error;

        @Override
        public void consentGatheringComplete(FormError error) {
            calls++;
            this.error = error;
            adsAllowed = AdConsentManager.getInstance(RuntimeEnvironment.getApplication()).canRequestAds();
        }
    }

    private static ConsentInformation consentInformation() {
        return UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetConsent() {
        consentInformation().setConsentRequired(false);
        consentInformation().reset();
    }

    /**
     * Completion must not fire synchronously: the call count is still 0 here, and adsAllowedBefore
     * is sampled before the looper runs the queued consent work.
     */
    private static SdkStart gather(boolean forceShow) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConsentManager manager = AdConsentManager.getInstance(activity);
        SdkStart listener = new SdkStart();
        manager.gatherConsent(activity, forceShow, new ConsentRequestParameters.Builder().build(), listener);
        assertEquals(0, listener.calls);
        listener.adsAllowedBefore = manager.canRequestAds();
        shadowOf(Looper.getMainLooper()).idle();
        return listener;
    }

    @Test
    public void consentNotRequiredCompletesWithAdsAllowed() {
        SdkStart listener = gather(true);

        // With consent not required, ads may be requested even before gathering completes, and no
        // privacy options entry is needed.
        assertTrue(listener.adsAllowedBefore);
        assertEquals(1, listener.calls);
        assertNull(listener.error);
        assertTrue(listener.adsAllowed);
        assertFalse(AdConsentManager.getInstance(RuntimeEnvironment.getApplication()).isPrivacyOptionsRequired());
    }

    @Test
    public void requiredConsentIsAskedThroughTheFormBeforeCompleting() {
        consentInformation().setConsentRequired(true);
        SdkStart listener = gather(false);

        // Here ads stay blocked until the form settles consent; afterwards they are allowed and
        // privacy options become required.
        assertFalse(listener.adsAllowedBefore);
        assertEquals(1, listener.calls);
        assertNull(listener.error);
        assertTrue(listener.adsAllowed);
        assertTrue(AdConsentManager.getInstance(RuntimeEnvironment.getApplication()).isPrivacyOptionsRequired());
    }
}
