/*
 * Restores ownership of a given set of product ids over a short-lived BillingClient connection.
 * restorePurchases builds the client and connects it, and once setup succeeds
 * RestoreBillingSetupListener calls queryPurchases for both product types. Each answer goes
 * through handleQueryResult, which collects purchased ids found in productIds and increments a
 * shared counter. The second answer posts finishRestore to the main thread. finishRestore hands
 * the collected ids to the listener, then ends the connection and clears the listener and the
 * counter.
 */
package com.android.inapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class RestorePurchase {
    private BillingClient billingClient;
    /**
     * Counts query callbacks; a count of 2 means both product types have answered.
     */
    private final AtomicInteger atomicInteger = new AtomicInteger();
    /**
     * Owned ids gathered across both queries; an id is added once for every purchase that lists
     * it.
     */
    private final List<String> productOwners = new ArrayList();
    /**
     * Makes onPurchaseRestored run on the main thread, whichever thread delivers the billing
     * callbacks.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> productIds;
    /**
     * Package-private so RestoreBillingSetupListener can report a failed setup; it is set to null
     * once a restore finishes.
     */
    OnRestorePurchaseListener restorePurchaseListener;

    public interface OnRestorePurchaseListener {

        void onExecutePurchaseFailed();

        void onPurchaseRestored(@NonNull List<String> purchasePurchasedList);
    }

    public RestorePurchase(@NonNull List<String> productIds, @Nullable OnRestorePurchaseListener restorePurchaseListener) {
        // A null list and an empty list both throw NullPointerException.
        if (isEmpty(productIds)) {
            throw new NullPointerException("productIds must be not null");
        }
        this.productIds = productIds;
        this.restorePurchaseListener = restorePurchaseListener;
    }

    private static boolean isEmpty(@Nullable List<?> list) {
        return list == null || list.isEmpty();
    }

    private void finishRestore() {
        OnRestorePurchaseListener onRestorePurchaseListener = this.restorePurchaseListener;
        if (onRestorePurchaseListener != null) {
            try {
                // The internal list itself is passed, not a copy.
                onRestorePurchaseListener.onPurchaseRestored(productOwners);
            } catch (Throwable ignore) {
            }
        }
        releaseConnection();
    }

    // Purchase updates are ignored while restoring
    private static void handleRestoreResult(BillingResult billingResult, @Nullable List<Purchase> list) {
    }

    private static boolean nonEmpty(@Nullable List<?> list) {
        return list != null && !list.isEmpty();
    }

    private void handleQueryResult(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // Purchases are read only on an OK result, but a failed query still counts toward the two
        // answers below.
        if (billingResult.getResponseCode() == 0) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    List<String> products = purchase.getProducts();
                    if (!isEmpty(products)) {
                        for (String productId : products) {
                            if (nonEmpty(products) && productIds.contains(productId)) {
                                productOwners.add(productId);
                            }
                        }
                    }
                }
            }
        }
        // Both the in-app and the subscription queries have answered
        if (this.atomicInteger.incrementAndGet() >= 2) {
            this.mainHandler.post(this::finishRestore);
        }
    }

    final void queryPurchases(@NonNull String type) {
        BillingClient billingClient = this.billingClient;
        // Without a ready client the call does nothing and no callback follows.
        if (billingClient != null && billingClient.isReady()) {
            this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), this::handleQueryResult);
        }
    }

    private void releaseConnection() {
        // Clearing the listener and resetting the counter lets a later restorePurchases call start
        // again from zero.
        this.restorePurchaseListener = null;
        this.atomicInteger.set(0);
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            try {
                billingClient.endConnection();
            } catch (Throwable ignore) {
            }
            this.billingClient = null;
        }
    }

    public void restorePurchases(@NonNull Context context) {
        try {
            // The builder needs a purchases-updated listener, so the empty handleRestoreResult is
            // supplied. Any exception while building or connecting is swallowed and the listener
            // is not called.
            this.billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(RestorePurchase::handleRestoreResult).build();
            this.billingClient.startConnection(new RestoreBillingSetupListener(this));
        } catch (Throwable ignore) {
        }
    }
}
