// Stand-in for Google's User Messaging Platform (UMP) entry point (not served). Forms answer on the main
// looper; a form's dismissed callback always arrives.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return ConsentInformation.INSTANCE;
    }

    /** Loads the consent form, which exists only while consent is required. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
                                       OnConsentFormLoadFailureListener failureListener) {
        final boolean available = ConsentInformation.INSTANCE.isConsentFormAvailable();
        StandIn.post(() -> {
            if (available) {
                successListener.onConsentFormLoadSuccess(new ConsentForm());
            } else {
                failureListener.onConsentFormLoadFailure(new FormError(1, "No available form can be built."));
            }
        });
    }

    /** Shows the form only when consent is required and not yet obtained. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        if (ConsentInformation.INSTANCE.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            new ConsentForm().show(activity, listener);
        } else {
            StandIn.post(() -> listener.onConsentFormDismissed(null));
        }
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        StandIn.post(() -> listener.onConsentFormDismissed(null));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
