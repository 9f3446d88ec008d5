// Stand-in for UMP's ConsentInformation (not served). The update succeeds on the main looper; consent is
// not required unless a test calls setConsentRequired(true), after which the next update asks for it and a
// shown form obtains it.
package com.google.android.ump;

import android.app.Activity;

import standin.StandIn;

public class ConsentInformation {
    static final ConsentInformation INSTANCE = new ConsentInformation();

    private volatile boolean consentRequired;
    /**
     * Starts at NOT_REQUIRED, so canRequestAds is true before any update, while UMP starts a fresh
     * install at UNKNOWN.
     */
    private volatile int consentStatus = ConsentStatus.NOT_REQUIRED;

    private ConsentInformation() {
    }

    /** Test hook: whether this device is where consent is required. */
    public void setConsentRequired(boolean required) {
        consentRequired = required;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener successListener,
                                         OnConsentInfoUpdateFailureListener failureListener) {
        if (!consentRequired) {
            consentStatus = ConsentStatus.NOT_REQUIRED;
        } else if (consentStatus != ConsentStatus.OBTAINED) {
            consentStatus = ConsentStatus.REQUIRED;
        }
        // Always succeeds and never calls the failure listener, unlike UMP, which can report
        // failures such as a missing network.
        StandIn.post(successListener::onConsentInfoUpdateSuccess);
    }

    public boolean canRequestAds() {
        return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return consentRequired && consentStatus != ConsentStatus.UNKNOWN;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return consentRequired ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public void reset() {
        consentStatus = ConsentStatus.UNKNOWN;
    }

    void setObtained() {
        consentStatus = ConsentStatus.OBTAINED;
    }

    static final class ConsentStatus {
        static final int UNKNOWN = 0;
        static final int NOT_REQUIRED = 1;
        static final int REQUIRED = 2;
        static final int OBTAINED = 3;
    }

    public enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED, REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
