/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing, which Maven
 * Central does not serve). Written from the calls in com/android/inapp, with only the members they use.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The connection always succeeds. Product details come from billing-catalogue.json (next to this
 * file, on the class path). The account owns nothing and every billing flow ends with the user
 * cancelling, unless a test's own call ({@link #addOwnedPurchase}, {@link #setFlowPurchase}) puts
 * a purchase in. Every answer arrives on the main looper after the call returns, as the real
 * client delivers them.
 */
public final class BillingClient {
    /** Response codes the stand-in answers with. */
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int SERVICE_DISCONNECTED = -1;
    static final int ITEM_UNAVAILABLE = 4;
    static final int ITEM_NOT_OWNED = 8;

    /** Connection states: disconnected, connecting, connected, closed. */
    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private static final Map<String, JSONObject> catalogue = readCatalogue();
    /** The account's purchases, shared by every client as the store's record is. */
    private static final List<Purchase> ownedPurchases = Collections.synchronizedList(new ArrayList<>());
    private static Purchase flowPurchase;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile int connectionState = DISCONNECTED;

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    // Test hooks: only a test's own call makes the account own something. ----------------------

    /** Stand-in only: the account owns this purchase from now on. */
    public static void addOwnedPurchase(Purchase purchase) {
        ownedPurchases.add(purchase);
    }

    /** Stand-in only: the next billing flow ends with this purchase instead of a cancel. */
    public static void setFlowPurchase(Purchase purchase) {
        flowPurchase = purchase;
    }

    /** Stand-in only: back to an account that owns nothing. */
    public static void clearPurchases() {
        ownedPurchases.clear();
        flowPurchase = null;
    }

    // ------------------------------------------------------------------------------------------

    public boolean isReady() {
        return connectionState == CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void startConnection(BillingClientStateListener listener) {
        if (connectionState == CONNECTED) {
            mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(OK)));
            return;
        }
        connectionState = CONNECTING;
        mainHandler.post(() -> {
            connectionState = CONNECTED;
            listener.onBillingSetupFinished(new BillingResult(OK));
        });
    }

    public void endConnection() {
        connectionState = CLOSED;
    }

    /** Every feature the code asks about is supported while connected. */
    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(isReady() ? OK : SERVICE_DISCONNECTED);
    }

    /** There are no messages to show: no action is needed. */
    public InAppMessageResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
        mainHandler.post(() -> listener.onInAppMessageResponse(new InAppMessageResult(OK)));
        return new InAppMessageResult(OK);
    }

    /**
     * Opens the (absent) purchase screen: OK when the product is in the catalogue, then the
     * outcome arrives through the PurchasesUpdatedListener: the user cancels, or, when a test set
     * one, its purchase, which the account then owns.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return new BillingResult(SERVICE_DISCONNECTED);
        }
        for (BillingFlowParams.ProductDetailsParams each : params.productDetailsParamsList) {
            if (each.productDetails == null || !catalogue.containsKey(each.productDetails.getProductId())) {
                return new BillingResult(ITEM_UNAVAILABLE);
            }
        }
        final Purchase purchase = flowPurchase;
        flowPurchase = null;
        mainHandler.post(() -> {
            if (purchase == null) {
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(USER_CANCELED), null);
            } else {
                ownedPurchases.add(purchase);
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(OK), Collections.singletonList(purchase));
            }
        });
        return new BillingResult(OK);
    }

    /** The owned purchases whose product has the asked type in the catalogue (never null). */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        final int code = isReady() ? OK : SERVICE_DISCONNECTED;
        final List<Purchase> result = new ArrayList<>();
        if (code == OK) {
            synchronized (ownedPurchases) {
                for (Purchase purchase : ownedPurchases) {
                    List<String> products = purchase.getProducts();
                    JSONObject product = products.isEmpty() ? null : catalogue.get(products.get(0));
                    if (product != null && product.optString("type").equals(params.productType)) {
                        result.add(purchase);
                    }
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(code), result));
    }

    /** The catalogue entries of the asked ids and types; unknown ids are left out. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        final int code = isReady() ? OK : SERVICE_DISCONNECTED;
        final List<ProductDetails> result = new ArrayList<>();
        if (code == OK) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                JSONObject entry = catalogue.get(product.productId);
                if (entry != null && entry.optString("type").equals(product.productType)) {
                    result.add(new ProductDetails(entry));
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(new BillingResult(code), result));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        final Purchase purchase = isReady() ? findOwned(params.purchaseToken) : null;
        final int code = !isReady() ? SERVICE_DISCONNECTED : purchase == null ? ITEM_NOT_OWNED : OK;
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(code)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        final Purchase purchase = isReady() ? findOwned(params.purchaseToken) : null;
        final int code = !isReady() ? SERVICE_DISCONNECTED : purchase == null ? ITEM_NOT_OWNED : OK;
        if (purchase != null) {
            ownedPurchases.remove(purchase);
        }
        mainHandler.post(() -> listener.onConsumeResponse(new BillingResult(code), params.purchaseToken));
    }

    private static Purchase findOwned(String purchaseToken) {
        synchronized (ownedPurchases) {
            for (Purchase purchase : ownedPurchases) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    return purchase;
                }
            }
        }
        return null;
    }

    /** Reads billing-catalogue.json: {"products": [ {productId, type, ...}, ... ]}, keyed by id. */
    private static Map<String, JSONObject> readCatalogue() {
        Map<String, JSONObject> map = new LinkedHashMap<>();
        try (InputStream in = BillingClient.class.getResourceAsStream("billing-catalogue.json")) {
            if (in == null) {
                return map;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONArray products = new JSONObject(out.toString(StandardCharsets.UTF_8.name())).getJSONArray("products");
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                map.put(product.getString("productId"), product);
            }
        } catch (Exception e) {
            throw new IllegalStateException("billing-catalogue.json cannot be read", e);
        }
        return map;
    }
}
