/*
 * Runs when the form shown by FormLoadSuccessListener closes. It reaches the outer
 * gathering-complete listener through that object and passes on the dismissal error, which is null
 * on success, unchanged.
 */
package androidx.appcompat.ads.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ShowFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final FormLoadSuccessListener formListener;

    public ShowFormDismissedListener(FormLoadSuccessListener formListener) {
        this.formListener = formListener;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        formListener.listener.consentGatheringComplete(formError);
    }
}
