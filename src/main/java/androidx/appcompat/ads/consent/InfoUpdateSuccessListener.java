/*
 * Reports a successful consent-info update as a null error, the same signal GatherConsentListener
 * reads as "go on to the form step".
 */
package androidx.appcompat.ads.consent;

import com.google.android.ump.ConsentInformation;

public final class InfoUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final AdConsentManager.OnConsentInfoUpdateCompleteListener listener;

    public InfoUpdateSuccessListener(AdConsentManager.OnConsentInfoUpdateCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        listener.consentInfoUpdateComplete(null);
    }
}
