/*
 * Receives the form loaded by loadAndShowConsentForm and shows it at once on the stored activity;
 * ShowFormDismissedListener reports completion later by reading this object's listener field.
 */
package androidx.appcompat.ads.consent;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class FormLoadSuccessListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Activity activity;
    public final AdConsentManager.OnConsentGatheringCompleteListener listener;

    public FormLoadSuccessListener(Activity activity, AdConsentManager.OnConsentGatheringCompleteListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The listener is not called here; it fires only after the shown form is dismissed.
     */
    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Consent form loaded successfully.
        consentForm.show(activity, new ShowFormDismissedListener(this));
    }
}
