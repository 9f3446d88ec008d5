/*
 * Receives the connection result for one RestorePurchase session. On an OK result (code 0) it
 * starts purchase queries for "inapp" and then "subs"; RestorePurchase counts their answers before
 * reporting. On any other code it tells the restore listener, if one is set, that restoring
 * failed. Exceptions on either path are swallowed, and disconnects are ignored.
 */
package com.android.inapp;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class RestoreBillingSetupListener implements BillingClientStateListener {
    public final RestorePurchase restorePurchase;

    public RestoreBillingSetupListener(@NonNull RestorePurchase restorePurchase) {
        this.restorePurchase = restorePurchase;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            try {
                this.restorePurchase.queryPurchases("inapp");
                this.restorePurchase.queryPurchases("subs");
            } catch (Throwable throwable) {
            }
        } else if (this.restorePurchase.restorePurchaseListener != null) {
            try {
                this.restorePurchase.restorePurchaseListener.onExecutePurchaseFailed();
            } catch (Throwable th) {
            }
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
