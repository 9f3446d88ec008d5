/*
 * Ends the flow started by loadAndShowConsentForm when UMP cannot load the form: the FormError
 * goes unchanged to the gathering-complete listener, and no form is shown.
 */
package androidx.appcompat.ads.consent;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class FormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final AdConsentManager.OnConsentGatheringCompleteListener listener;

    public FormLoadFailureListener(AdConsentManager.OnConsentGatheringCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        listener.consentGatheringComplete(formError);
    }
}
