/*
 * Stand-in for Google Play Billing's ProductDetailsResponseListener (com.android.billingclient:billing, which Maven
 * Central does not serve). Written from the calls in com/android/inapp, with only the members they use.
 */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
