package unnamed;

import androidx.appcompat.ads.consent.AdConsentManager;

import com.google.android.ump.FormError;

/**
 * Completion of a forced consent form: the form itself is all that was asked, so nothing follows.
 */
public final class ForceConsentFormCallback implements AdConsentManager.OnConsentGatheringCompleteListener {
    @Override
    public final void consentGatheringComplete(FormError error) {
    }
}
