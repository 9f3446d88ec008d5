/*
 * Callbacks for subscriptions, matching the one-time product listener: a new or updated purchase,
 * a restored purchase that may be null, and refreshed prices.
 */
package com.android.inapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public interface OnSubscriptionListener {
    void onSubscriptionUpdatePurchased(@NonNull PurchaseInfo purchaseInfo);

    void onSubscriptionRestored(@Nullable PurchaseInfo purchaseInfo);

    void onPricesUpdated(@Nullable Map<String, SkuInfo> map);
}
