/*
 * Turns UMP's consent-info update failure into a call on the info-update listener with the
 * non-null FormError, which GatherConsentListener passes on to end the gathering flow.
 */
package androidx.appcompat.ads.consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class InfoUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final AdConsentManager.OnConsentInfoUpdateCompleteListener listener;

    public InfoUpdateFailureListener(AdConsentManager.OnConsentInfoUpdateCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        listener.consentInfoUpdateComplete(formError);
    }
}
