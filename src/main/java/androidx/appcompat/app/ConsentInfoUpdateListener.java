/*
 * Refreshes consent info and then answers with an availability flag: on completion the listener is
 * told whether the GdprActivity has a consent form available.
 */
package androidx.appcompat.app;

import androidx.appcompat.ads.consent.AdConsentManager;

import com.google.android.ump.FormError;

/**
 * Answers GdprActivity.requestConsentFormAvailable once the consent info is up to date.
 */
final class ConsentInfoUpdateListener implements AdConsentManager.OnConsentInfoUpdateCompleteListener {
    private final GdprActivity activity;
    private final GdprActivity.OnConsentFormAvailableListener listener;

    ConsentInfoUpdateListener(GdprActivity activity, GdprActivity.OnConsentFormAvailableListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void consentInfoUpdateComplete(FormError error) {
        // The FormError is not inspected, so a success and a failure both end in the same
        // availability query.
        listener.onConsentFormAvailable(activity.isConsentFormAvailable());
    }
}
