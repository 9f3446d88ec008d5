// Stand-in for UMP's ConsentForm (not served): showing it obtains consent, then reports dismissed on the main looper.
package com.google.android.ump;

import android.app.Activity;

import standin.StandIn;

public class ConsentForm {
    ConsentForm() {
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        ConsentInformation.INSTANCE.setObtained();
        StandIn.post(() -> listener.onConsentFormDismissed(null));
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
