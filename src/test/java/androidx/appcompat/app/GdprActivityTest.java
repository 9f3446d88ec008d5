/*
 * Runs GdprActivity's consent flow against the UMP ConsentInformation under Robolectric.
 * ConsentActivity counts initMobileAds calls and flags onRequestEUConsentFinished, so each test
 * can read when the SDK start and the finish hook ran. When consent is not required,
 * requestGatherConsent ends with both hooks run and no form available. When it is required, a form
 * is reported available and nothing runs until the looper drains; afterwards ads may be requested.
 * The @After hook clears the required flag and resets consent, so the next test starts with none
 * stored.
 */
package androidx.appcompat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.ads.consent.AdConsentManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

/** Consent is gathered through GdprActivity, then the SDK-start hook and the finish hook run. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdprActivityTest {

    public static class ConsentActivity extends GdprActivity {
        int sdkStarts;
        boolean finished;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(com.live.wallpaper.fluidwallpaper.magic.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void initMobileAds(boolean forceDebug) {
            sdkStarts++;
        }

        @Override
        public void onRequestEUConsentFinished() {
            finished = true;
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

    @Test
    public void consentNotRequiredStartsTheSdkAndFinishes() {
        ConsentActivity activity = Robolectric.buildActivity(ConsentActivity.class).setup().get();

        activity.requestGatherConsent();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.finished);
        // Only at least one start is required here, unlike the exact count of one in the
        // required-consent test.
        assertTrue(activity.sdkStarts > 0);
        assertFalse(activity.isConsentFormAvailable());
    }

    @Test
    public void requiredConsentShowsTheFormBeforeTheSdkStarts() {
        consentInformation().setConsentRequired(true);
        ConsentActivity activity = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        boolean[] available = new boolean[1];
        // A one-element array lets the lambda store a result the test can read after the looper
        // runs.
        activity.requestConsentFormAvailable(isAvailable -> available[0] = isAvailable);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(available[0]);

        activity.requestGatherConsent();
        // Right after the request nothing has run yet; the SDK start waits for the consent step
        // queued on the looper.
        assertEquals(0, activity.sdkStarts);
        assertFalse(activity.finished);

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.finished);
        assertEquals(1, activity.sdkStarts);
        assertTrue(AdConsentManager.getInstance(activity).canRequestAds());
    }
}
