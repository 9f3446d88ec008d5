/*
 * Bridges Play Billing connection events to an InAppClient by passing status codes to its
 * setOnInAppResponse. A disconnect reports 0. When setup finishes, the result is logged first. If
 * the client's BillingClient is missing or not ready, or the response code is not OK (0), it
 * reports 3 and stops. Otherwise it reports 2, then asks the client for product details and then
 * for current purchases, in that order.
 */
package com.android.inapp;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class InAppBillingSetupListener implements BillingClientStateListener {
    public final InAppClient client;

    public InAppBillingSetupListener(InAppClient inAppClient) {
        this.client = inAppClient;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        this.client.setOnInAppResponse(0);
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        InAppClient inAppClient = this.client;
        inAppClient.logBilling(billingResult, "onBillingSetupFinished");
        int responseCode = billingResult.getResponseCode();
        BillingClient billingClient = inAppClient.billingClient;
        if (billingClient == null || !billingClient.isReady() || responseCode != 0) {
            inAppClient.setOnInAppResponse(3);
            return;
        }
        inAppClient.setOnInAppResponse(2);
        inAppClient.queryProductDetailsAsync();
        inAppClient.queryPurchases();
    }
}
