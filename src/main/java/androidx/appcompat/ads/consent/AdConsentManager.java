package androidx.appcompat.ads.consent;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import unnamed.ErrorMessageFormatter;

/**
 * Process-wide wrapper around the UMP ConsentInformation. Each async entry point reports its
 * outcome to the caller's listener, and anything thrown at once becomes a FormError for that same
 * listener.
 */
public class AdConsentManager {

    private final ConsentInformation consentInformation;

    private static volatile AdConsentManager sInstance;

    private AdConsentManager(final Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Double-checked locking on the volatile field. Only the first caller's context is used;
     * contexts passed on later calls are ignored.
     */
    public static AdConsentManager getInstance(@NonNull Context context) {
        if (sInstance == null) {
            synchronized (AdConsentManager.class) {
                if (sInstance == null) {
                    sInstance = new AdConsentManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Wraps any throwable as a FormError with code 1 and a message starting with "msg: ". Callers
     * can then handle local failures the same way as UMP errors.
     */
    public static FormError getInternalFormError(final Throwable throwable) {
        return new FormError(1,
            ErrorMessageFormatter.appendMessage(throwable, new StringBuilder("msg: ")));
    }

    public boolean canRequestAds() {
        return consentInformation != null && consentInformation.canRequestAds();
    }

    /**
     * Convenience method to gather consent info update and load a consent form if necessary.
     */
    public void gatherConsent(@NonNull final Activity activity, final boolean isNonPersonalizedAdsDialog, @NonNull final ConsentRequestParameters params, @NonNull final OnConsentGatheringCompleteListener listener) {
        // The info update runs first. The flag then decides whether an available form is always
        // shown or shown only when UMP requires it; see GatherConsentListener.
        requestConsentInfoUpdate(activity, params, new GatherConsentListener(this, listener, isNonPersonalizedAdsDialog, activity));
    }

    /**
     * Falls back to 0, UMP's ConsentStatus.UNKNOWN, when there is no consent information.
     */
    public int getConsentStatus() {
        return consentInformation != null ? consentInformation.getConsentStatus() : 0;
    }

    /**
     * Check if a consent form is available for the current user.
     */
    public boolean isConsentFormAvailable() {
        return consentInformation != null && consentInformation.isConsentFormAvailable();
    }

    /**
     * Check if privacy options are required.
     */
    public boolean isPrivacyOptionsRequired() {
        return consentInformation != null && consentInformation.getPrivacyOptionsRequirementStatus()==ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * Load the consent form. This will automatically call {@link ConsentForm#show(Activity, ConsentForm.OnConsentFormDismissedListener)}
     * on success.
     */
    public void loadAndShowConsentForm(@NonNull final Activity activity, @NonNull final OnConsentGatheringCompleteListener listener) {
        try {
            // On success the form is shown, and load failures go to the listener. A synchronous
            // throw lands in the catch, so the listener is still called once.
            UserMessagingPlatform.loadConsentForm(activity, new FormLoadSuccessListener(activity, listener), new FormLoadFailureListener(listener));
        } catch (Throwable throwable) {
            listener.consentGatheringComplete(getInternalFormError(throwable));
        }
    }

    /**
     * Load and show the consent form. This will automatically call
     * {@link ConsentForm#show(Activity, ConsentForm.OnConsentFormDismissedListener)} if required.
     */
    public void loadAndShowConsentFormIfRequired(@NonNull final Activity activity, @NonNull final OnConsentGatheringCompleteListener listener) {
        try {
            // UMP decides whether a form is needed. The dismissed listener fires either way, so
            // the flow always completes.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new FormDismissedListener(listener));
        } catch (Throwable throwable) {
            listener.consentGatheringComplete(getInternalFormError(throwable));
        }
    }

    /**
     * Ensure the latest consent information has been acquired.
     */
    public void requestConsentInfoUpdate(@NonNull final Activity activity, @NonNull final ConsentRequestParameters params, @NonNull final OnConsentInfoUpdateCompleteListener listener) {
        try {
            // There is no null check here. A missing consentInformation throws and is reported
            // through the listener like any other failure.
            consentInformation.requestConsentInfoUpdate(activity, params, new InfoUpdateSuccessListener(listener), new InfoUpdateFailureListener(listener));
        } catch (Throwable throwable) {
            listener.consentInfoUpdateComplete(getInternalFormError(throwable));
        }
    }

    public void reset() {
        if(consentInformation!=null) consentInformation.reset();
    }

    /**
     * Shows a privacy options form in response to an interaction. Calls the listener after the
     * privacy form is dismissed.
     */
    public void showPrivacyOptionsForm(@NonNull final Activity activity, @NonNull final ConsentForm.OnConsentFormDismissedListener listener) {
        try {
            // A throw here is delivered as a dismissal with an error, so callers get one callback
            // in every case.
            UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
        } catch (Throwable throwable) {
            listener.onConsentFormDismissed(getInternalFormError(throwable));
        }
    }


    /** Interface for a callback when the gather consent flow is complete. */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(@Nullable final FormError error);
    }

    /** Interface for a callback when consent info update is complete. */
    public interface OnConsentInfoUpdateCompleteListener {
        void consentInfoUpdateComplete(@Nullable final FormError error);
    }
}
