/*
 * Chooses the second step of gatherConsent once the consent info update finishes. An error ends
 * the flow right away; otherwise the manager loads a form and shows it, carrying the same outer
 * listener through.
 */
package androidx.appcompat.ads.consent;

import android.app.Activity;

import com.google.android.ump.FormError;

public final class GatherConsentListener implements AdConsentManager.OnConsentInfoUpdateCompleteListener {
    public final AdConsentManager manager;
    public final AdConsentManager.OnConsentGatheringCompleteListener listener;
    public final boolean showIfAvailable;
    public final Activity activity;

    public GatherConsentListener(AdConsentManager manager, AdConsentManager.OnConsentGatheringCompleteListener listener, boolean showIfAvailable, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.showIfAvailable = showIfAvailable;
        this.activity = activity;
    }

    @Override
    public final void consentInfoUpdateComplete(FormError error) {
        if (error != null) {
            // Consent info update failed.
            listener.consentGatheringComplete(error);
        } else {
            // Consent info is up to date; show a form if needed.
            if (showIfAvailable && manager.isConsentFormAvailable()) {
                // showIfAvailable is gatherConsent's isNonPersonalizedAdsDialog flag; when it is
                // set and a form exists, the form is shown even if UMP does not require it.
                manager.loadAndShowConsentForm(activity, listener);
            } else {
                // Otherwise UMP decides whether any form is needed.
                manager.loadAndShowConsentFormIfRequired(activity, listener);
            }
        }
    }
}
