/*
 * Passes the result of the form shown by loadAndShowConsentFormIfRequired straight to the
 * gathering-complete listener, so a null error means the flow ended without a form error.
 */
package androidx.appcompat.ads.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class FormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AdConsentManager.OnConsentGatheringCompleteListener listener;

    public FormDismissedListener(AdConsentManager.OnConsentGatheringCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        listener.consentGatheringComplete(formError);
    }
}
