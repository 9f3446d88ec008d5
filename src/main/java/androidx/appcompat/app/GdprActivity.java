/*
 * Runs the consent flow for ads through an AdConsentManager that is created on first use. Each
 * request first checks canRequestConsent. If consent can be requested, it builds the request
 * parameters, adding EEA debug settings when isConsentDebug is on, and then either checks whether
 * a form is available or gathers consent. If not, it reports right away through the listener or
 * the onRequestEUConsentFinished hook. Subclasses override isConsentDebug,
 * getConsentDeviceHashedId, initMobileAds and onRequestEUConsentFinished. isConsentFormAvailable
 * and isPrivacyOptionsRequired read the field directly, so they return false until some call has
 * created the manager.
 */
package androidx.appcompat.app;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.consent.AdConsentManager;
import androidx.appcompat.ads.format.util.AdPrefUtil;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentRequestParameters;

import unnamed.ForceConsentFormCallback;
import unnamed.GatherConsentListener;

@SuppressWarnings("ConstantConditions")
public class GdprActivity extends InAppUpdateActivity {

    /**
     * Stays null until getAdConsentManager, resetConsentInfo or showPrivacyOptionsForm assigns it.
     */
    private AdConsentManager adConsentManager;

    @NonNull
    private AdConsentManager getAdConsentManager() {
        if (adConsentManager == null) {
            adConsentManager = AdConsentManager.getInstance(getApplicationContext());
        }
        return adConsentManager;
    }

    /**
     * The under-age tag is always false. Debug settings that force EEA geography and testing for
     * the hashed device id are added only when isConsentDebug returns true.
     */
    private ConsentRequestParameters getConsentRequestParameters() {
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        builder.setTagForUnderAgeOfConsent(false);
        if (isConsentDebug()) {
            ConsentDebugSettings debugSettings =
                    new ConsentDebugSettings.Builder(this)
                            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                            .setForceTesting(true)
                            .addTestDeviceHashedId(getConsentDeviceHashedId())
                            .build();
            builder.setConsentDebugSettings(debugSettings);
        }
        return builder.build();
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean canRequestConsent() {
        // Consent is asked only when AdUnitID allows it and premium is not enabled.
        return AdUnitID.requestConsent() && !AdPrefUtil.isPremiumEnable(this);
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isConsentDebug() {
        // With the default false, getConsentRequestParameters never adds debug settings.
        return false;
    }

    @SuppressWarnings("WeakerAccess")
    public String getConsentDeviceHashedId() {
        return "";
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isConsentFormAvailable() {
        // Never creates the manager, so this is false before any consent call.
        return adConsentManager != null && adConsentManager.isConsentFormAvailable();
    }

    /**
     * Has a side effect: when it returns true it stores the configured count. Example: configured
     * 2 and stored 1 stores 2 and returns true; the next call compares 2 > 2 and returns false.
     * Each raise of the configured count therefore forces the form only once.
     */
    public boolean isForceShowConsentForm() {
        int adConsent = AdUnitID.ADMOB_NUM_SHOW_CONSENT;
        int prefConsent = AdPrefUtil.getNumShowConsent(this, 0);
        if (adConsent > prefConsent) {
            AdPrefUtil.putNumShowConsent(this, adConsent);
            return true;
        } else {
            return false;
        }
    }

    public boolean isPrivacyOptionsRequired() {
        return adConsentManager != null && adConsentManager.isPrivacyOptionsRequired();
    }

    public void initMobileAds(boolean forceDebug) {
    }

    @SuppressWarnings("WeakerAccess")
    public void onRequestEUConsentFinished() {
    }

    public void loadAndShowForceConsentForm() {
        if (isConsentFormAvailable()) {
            // The null check in isConsentFormAvailable guarantees the field is set here.
            adConsentManager.loadAndShowConsentForm(this, new ForceConsentFormCallback());
        }
    }

    public void requestConsentFormAvailable(@NonNull OnConsentFormAvailableListener listener) {
        if (canRequestConsent()) {
            getAdConsentManager().requestConsentInfoUpdate(this, getConsentRequestParameters(),
                    new ConsentInfoUpdateListener(this, listener)
            );
        } else {
            // Without a request the listener hears false synchronously; otherwise
            // ConsentInfoUpdateListener is handed the listener.
            listener.onConsentFormAvailable(false);
        }
    }

    public void requestGatherConsent() {
        if (canRequestConsent()) {
            final AdConsentManager manager = getAdConsentManager();
            manager.gatherConsent(this, isForceShowConsentForm(), getConsentRequestParameters(),
                    new GatherConsentListener(this));

            // Checked right after gathering starts, so initMobileAds(true) can run without waiting
            // for GatherConsentListener.
            if (manager.canRequestAds()) {
                initMobileAds(true);
            }
        } else {
            // When consent is not requested, the finished hook runs directly.
            onRequestEUConsentFinished();
        }
    }

    /**
     * Resets the EU consent information.
     */
    public void resetConsentInfo() {
        // Same lazy creation as getAdConsentManager.
        if (adConsentManager == null) {
            adConsentManager = AdConsentManager.getInstance(getApplicationContext());
        }
        adConsentManager.reset();
    }

    /**
     * Shows the privacy options form, where users can change their consent choices.
     *
     * @param listener called when the form is dismissed
     */
    public void showPrivacyOptionsForm(@NonNull ConsentForm.OnConsentFormDismissedListener listener) {
        if (adConsentManager == null) {
            adConsentManager = AdConsentManager.getInstance(getApplicationContext());
        }
        adConsentManager.showPrivacyOptionsForm(this, listener);
    }

    public interface OnConsentFormAvailableListener {
        void onConsentFormAvailable(boolean isAvailable);
    }
}
