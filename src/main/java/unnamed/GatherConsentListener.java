package unnamed;

import androidx.appcompat.ads.consent.AdConsentManager;
import androidx.appcompat.app.GdprActivity;

import com.google.android.ump.FormError;

/**
 * Ends GdprActivity's consent gathering: once consent allows ads, the SDKs start, and the
 * activity's finish hook runs in every case.
 */
public final class GatherConsentListener implements AdConsentManager.OnConsentGatheringCompleteListener {
    public final GdprActivity activity;

    public GatherConsentListener(GdprActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void consentGatheringComplete(FormError error) {
        if (AdConsentManager.getInstance(activity).canRequestAds()) {
            activity.initMobileAds(true);
        }
        activity.onRequestEUConsentFinished();
    }
}
