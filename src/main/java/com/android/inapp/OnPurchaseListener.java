/*
 * Callbacks for one-time products: a new or updated purchase, a restored purchase that may be
 * null, and refreshed prices keyed by string.
 */
package com.android.inapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public interface OnPurchaseListener {
    void onProductUpdatePurchased(@NonNull PurchaseInfo purchaseInfo);

    void onProductRestored(@Nullable PurchaseInfo purchaseInfo);

    void onPricesUpdated(@Nullable Map<String, SkuInfo> map);
}
