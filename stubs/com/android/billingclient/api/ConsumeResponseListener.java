/*
 * Stand-in for Google Play Billing's ConsumeResponseListener (com.android.billingclient:billing, which Maven
 * Central does not serve). Written from the calls in com/android/inapp, with only the members they use.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
