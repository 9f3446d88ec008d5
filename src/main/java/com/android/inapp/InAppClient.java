package com.android.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResult;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AcknowledgeListener;
import unnamed.ConsumeListener;
import unnamed.DispatchingCallbacks;
import unnamed.InAppPurchasesListener;
import unnamed.ProductDetailsListener;
import unnamed.ResponseNotifier;
import unnamed.UiNotifier;

@SuppressWarnings({"unused", "WeakerAccess", "SameParameterValue", "ConstantConditions"})
public class InAppClient {
    // Nested type =========================================================
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConnectionState {
        /**
         * Connection to Play Store is not established with {@link BillingClient#startConnection(BillingClientStateListener)}
         */
        int DISCONNECTED = 0;

        /**
         * Connection with Play Store is in progress after {@link BillingClient#startConnection(BillingClientStateListener)}
         */
        int CONNECTING = 1;

        /**
         * Connection to Play Store is established after {@link BillingClient#startConnection(BillingClientStateListener)}
         */
        int CONNECTED = 2;

        /**
         * Connection to Play Store is established, then app called {@link BillingClient#endConnection()}.
         */
        int CLOSED = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponseCode {
        /**
         * The request has reached the maximum timeout before Google Play responds.
         */
        @Deprecated
        int SERVICE_TIMEOUT = -3;

        /**
         * Requested feature is not supported by Play Store on the current device.
         */
        int FEATURE_NOT_SUPPORTED = -2;

        /**
         * Play Store service is not connected now - potentially transient state.
         */
        int SERVICE_DISCONNECTED = -1;

        /**
         * Success
         */
        int OK = 0;

        /**
         * User pressed back or canceled a dialog
         */
        int USER_CANCELED = 1;

        /**
         * Network connection is down
         */
        int SERVICE_UNAVAILABLE = 2;

        /**
         * Billing API version is not supported for the type requested
         */
        int BILLING_UNAVAILABLE = 3;

        /**
         * Requested product is not available for purchase
         */
        int ITEM_UNAVAILABLE = 4;

        /**
         * Invalid arguments provided to the API. This error can also indicate that the application
         * was not correctly signed or properly set up for in-app billing in Google Play, or does
         * not have the necessary permissions in its manifest
         */
        int DEVELOPER_ERROR = 5;

        /**
         * Fatal error during the API action
         */
        int ERROR = 6;

        /**
         * Failure to purchase since item is already owned
         */
        @SuppressWarnings({"unused"})
        int ITEM_ALREADY_OWNED = 7;

        /**
         * Failure to consume since item is not owned
         */
        int ITEM_NOT_OWNED = 8;

        /**
         * A network error occurred during the operation.
         */
        int NETWORK_ERROR = 12;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FeatureType {
        /**
         * If the current version of the Play Store app supports in-app messaging feature.
         */
        @NonNull
        String IN_APP_MESSAGING = "bbb";
        /**
         * If the current version of the Play Store app supports price change confirmation messaging.
         */
        @NonNull
        String PRICE_CHANGE_CONFIRMATION = "priceChangeConfirmation";
        /**
         * If the current version of the Play Store app supports showing product details for in-
         * app products and subscriptions.
         */
        @NonNull
        String PRODUCT_DETAILS = "fff";
        /**
         * If the current version of the Play Store app supports purchases of subscriptions.
         */
        @NonNull
        String SUBSCRIPTIONS = "subscriptions";
        /**
         * If the current version of the Play Store app supports subscription upgrade or downgrade.
         */
        @NonNull
        String SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate";
    }
    // =====================================================================

    // Constants ===========================================================
    public static final boolean DEBUG = false;
    private static final String TAG = "InAppClient@jdoe";

    // Handler bound to the main thread. -------
    private static final Handler mMainHandler = new Handler(Looper.getMainLooper());
    // =====================================================================

    // A mutex for billing lock methods. -------
    public final Object mutex = new Object();

    // The BillingClient for communication with Google Play. -------
    BillingClient billingClient;

    // Public key used to verify purchase signatures. -------
    @Nullable
    private String base64Key;

    // Listeners or callbacks. -------
    private final BillingClientStateListener billingClientStateListener = new InAppBillingSetupListener(this);
    private final PurchasesUpdatedListener purchasesUpdatedListener = new InAppPurchasesListener(this);
    private final ProductDetailsResponseListener skuDetailsResponseListener = new ProductDetailsListener(this);
    private final PurchasesResponseListener purchasesResponseListener = new InAppPurchasesListener(this);

    /**
     * The purchases which are being consumed.
     */
    public final Set<Purchase> purchaseConsumptionInProcess = new HashSet<>();

    /**
     * Product details loaded from Google Play, keyed by product id.
     */
    @NonNull
    public final Map<String, ProductDetails> productDetails = new ConcurrentHashMap<>();
    /**
     * Non-consumable products can only be purchased once per-user per-product, and cannot be consumed.
     * Examples include a one-time fee for ad free version on store that can be viewed at any time in the future.
     */
    @NonNull
    public final List<String> nonConsumableKeys = new ArrayList<>();
    /**
     * A product which can be purchased multiple times per-user. Examples include gold coins, books, or virtual fuel for racing cars.
     */
    @NonNull
    public final List<String> consumableKeys = new ArrayList<>();
    /**
     * A product which can be purchased regularly over a period of time, with automatic recurring billing.
     * Examples include an automatic monthly charge of $1.99 per month for Book of the month.
     */
    @NonNull
    public final List<String> subscriptionSkuKeys = new ArrayList<>();

    /**
     * The purchases known to this client.
     */
    @NonNull
    public final List<Purchase> purchasesList = Collections.synchronizedList(new LinkedList<>());

    /**
     * Callbacks from this client. -------
     */
    public InAppClientStateListener clientStateListener;
    public OnPurchaseListener purchaseListener;
    public OnSubscriptionListener subscriptionListener;

    /**
     * Whether restored purchases are being processed.
     */
    public boolean isProcessPurchasesRestored;

    // Constructor =========================================================
    private InAppClient(List<String> nonConsumable, List<String> consumable, List<String> subscription) {
        if (!isEmpty(nonConsumable))
            this.nonConsumableKeys.addAll(nonConsumable);

        if (!isEmpty(consumable))
            this.consumableKeys.addAll(consumable);

        if (!isEmpty(subscription))
            this.subscriptionSkuKeys.addAll(subscription);
    }
    // =====================================================================

    /**
     * Callback for the result of showing in-app messages.
     */
    public static void handleInAppMessageResult(InAppMessageResult inAppMessageResult) {
        logInAppMessageResponseCode(inAppMessageResult);
    }

    /**
     * Acknowledge a purchase.
     *
     * @param sku            product sku to acknowledge
     * @param purchase       contains the required data to grant user entitlement
     * @param skuType        the product type of the purchase
     * @param productDetails full data of this product
     * @param restored       flag passed on to the acknowledge callback
     */
    private void acknowledgePurchase(@NonNull String sku, @NonNull Purchase purchase, @NonNull String skuType, @NonNull ProductDetails productDetails, boolean restored) {
        final BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            return;
        }
        if (!billingClient.isReady()) {
            return;
        }

        final AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        final AcknowledgePurchaseResponseListener listener = new AcknowledgeListener(this, sku, purchase, skuType, productDetails, restored);
        this.billingClient.acknowledgePurchase(params, listener);
    }

    /**
     * A sku in the sku list.
     *
     * @param skuList A list of skus.
     * @param sku     A sku to find.
     */
    public static boolean checkSku(@NonNull List<String> skuList, String sku) {
        return !isEmpty(skuList) && skuList.contains(sku);
    }

    /**
     * Clears all product keys, product details and purchases.
     */
    private void clearSkus() {
        try {
            nonConsumableKeys.clear();
            consumableKeys.clear();
            subscriptionSkuKeys.clear();
            productDetails.clear();
            purchasesList.clear();
        } catch (Throwable e) {
            // Ignored.
        }
    }

    /**
     * Consumes the purchased item so that it can be purchased again.
     * A purchase that is already being consumed is skipped.
     *
     * @param purchase        The purchase to consume.
     * @param productDetails  The details of the purchased product.
     * @param consumePurchase flag passed on to the consume callback.
     */
    public final void consumePurchase(@NonNull Purchase purchase, @NonNull ProductDetails productDetails, boolean consumePurchase) {
        final BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            return;
        }
        if (!billingClient.isReady()) {
            return;
        }
        if (purchaseConsumptionInProcess.contains(purchase)) {
            return;
        }

        purchaseConsumptionInProcess.add(purchase);
        final ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        final ConsumeResponseListener consumeListener = new ConsumeListener(this, purchase, productDetails, consumePurchase);

        billingClient.consumeAsync(consumeParams, consumeListener);
    }

    public final SkuInfo convertSkuDetails(ProductDetails productDetails) {
        final SkuInfo skuInfo = new SkuInfo();
        skuInfo.sku = productDetails.getProductId();
        skuInfo.type = productDetails.getProductType();
        skuInfo.title = productDetails.getTitle();
        skuInfo.name = productDetails.getName();
        skuInfo.description = productDetails.getDescription();
        skuInfo.isConsumable = consumableKeys.contains(productDetails.getProductId());
        skuInfo.skuDetails = getSkuDetailsFromSkuDetailsInternal(productDetails);
        return skuInfo;
    }

    /**
     * Initializes an instance of the {@link InAppClient} readily for immediate use.
     * This class is mainly used to purchase consumable items such as diamond, coin, fuel, book, etc.
     *
     * @param skuList This parameter must not be null or empty or an exception will occur.
     * @return Returns a instance of the InAppClient ready for immediate use.
     * @throws NullPointerException if any of the parameters passes in here is null or empty.
     */
    @NonNull
    public static InAppClient createConsumableInApp(List<String> skuList) {
        requireNonNull(skuList);
        return new InAppClient(null, skuList, null);
    }

    /**
     * Initializes an instance of the {@link InAppClient} readily for immediate use.
     * This class is mainly used to purchase the subscription and not-consumable items.
     *
     * @param nonConsumableSkuList This parameter must not be null or empty or an exception will occur.
     * @param subscribeSkuList     This parameter must not be null or empty or an exception will occur.
     * @return Returns a instance of the InAppClient ready for immediate use.
     * @throws NullPointerException if any of the parameters passes in here is null or empty.
     */
    @NonNull
    public static InAppClient createNonConsumableAndSubscriptionInApp(List<String> nonConsumableSkuList, List<String> subscribeSkuList) {
        requireNonNull(nonConsumableSkuList);
        requireNonNull(subscribeSkuList);
        return new InAppClient(nonConsumableSkuList, null, subscribeSkuList);
    }

    /**
     * Initializes an instance of the {@link InAppClient} readily for immediate use.
     * This class is mainly used to purchase non-consumable items such as no ad, premium, etc.
     *
     * @param skuList This parameter must not be null or empty or an exception will occur.
     * @return Returns a instance of the InAppClient ready for immediate use.
     * @throws NullPointerException if any of the parameters passes in here is null or empty.
     */
    @NonNull
    public static InAppClient createNonConsumableInApp(List<String> skuList) {
        requireNonNull(skuList);
        return new InAppClient(skuList, null, null);
    }

    /**
     * Initializes an instance of the {@link InAppClient} readily for immediate use.
     * This class is mainly used to purchase subscription items such as stream movie, play game, etc.
     *
     * @param skuList This parameter must not be null or empty or an exception will occur.
     * @return Returns a instance of the InAppClient ready for immediate use.
     * @throws NullPointerException if any of the parameters passes in here is null or empty.
     */
    @NonNull
    public static InAppClient createSubscriptionInApp(List<String> skuList) {
        requireNonNull(skuList);
        return new InAppClient(null, null, skuList);
    }

    private AccountIdentifiers getAccountIdentifiers(com.android.billingclient.api.AccountIdentifiers identifiers) {
        AccountIdentifiers accountIdentifiers = null;
        if (identifiers != null) {
            accountIdentifiers = new AccountIdentifiers(
                    identifiers.getObfuscatedAccountId(),
                    identifiers.getObfuscatedProfileId());
        }
        return accountIdentifiers;
    }

    @Nullable
    private Purchase getPurchase(@Nullable String sku) {
        Purchase purchase = null;
        if (!TextUtils.isEmpty(sku) && !isEmpty(purchasesList)) {
            for (Purchase each : purchasesList) {
                if (each == null) {
                    continue;
                }

                final List<String> products = each.getProducts();
                if (isEmpty(products)) {
                    continue;
                }

                for (String id : products) {
                    if (!TextUtils.isEmpty(id) && id.equals(sku)) {
                        purchase = each;
                        break;
                    }
                }

                if (purchase != null) {
                    break;
                }
            }
        }

        return purchase;
    }

    @Nullable
    private SkuDetails getSkuDetailsFromSkuDetailsInternal(ProductDetails productDetails) {
        String productType = productDetails.getProductType();
        if (BillingClient.ProductType.INAPP.equals(productType)) {
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
            if (offerDetails != null) {
                SkuDetails skuDetails = new SkuDetails();
                skuDetails.priceAmountMicros = offerDetails.getPriceAmountMicros();
                skuDetails.price = offerDetails.getFormattedPrice();
                skuDetails.priceCurrencyCode = offerDetails.getPriceCurrencyCode();
                return skuDetails;
            }
        } else if (BillingClient.ProductType.SUBS.equals(productType)) {
            List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails.getSubscriptionOfferDetails();
            if (offerDetailsList != null && offerDetailsList.size() > 0) {
                ProductDetails.SubscriptionOfferDetails
                        subscriptionOfferDetails = offerDetailsList.get(0);
                if (subscriptionOfferDetails != null) {
                    List<ProductDetails.PricingPhase> pricingPhaseList = subscriptionOfferDetails.getPricingPhases().getPricingPhaseList();
                    if (pricingPhaseList.size() > 0) {
                        SubscriptionDetails skuDetails = new SubscriptionDetails();
                        skuDetails.basePlanId = subscriptionOfferDetails.getBasePlanId();
                        skuDetails.offerId = subscriptionOfferDetails.getOfferId();
                        skuDetails.offerTags = subscriptionOfferDetails.getOfferTags();
                        skuDetails.offerToken = subscriptionOfferDetails.getOfferToken();
                        ProductDetails.PricingPhase pricingPhase = pricingPhaseList.get(0);
                        skuDetails.price = pricingPhase.getFormattedPrice();
                        skuDetails.priceAmountMicros = pricingPhase.getPriceAmountMicros();
                        skuDetails.priceCurrencyCode = pricingPhase.getPriceCurrencyCode();
                        skuDetails.billingCycleCount = pricingPhase.getBillingCycleCount();
                        skuDetails.billingPeriod = pricingPhase.getBillingPeriod();
                        skuDetails.recurrenceMode = pricingPhase.getRecurrenceMode();
                        return skuDetails;
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    private ProductDetails getSkuDetailsInternal(@NonNull String sku) {
        return !TextUtils.isEmpty(sku) && productDetails.containsKey(sku) ? productDetails.get(sku) : null;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isIabServiceAvailable(Context context) {
        final boolean isIabServiceAvailable;
        try {
            final PackageManager packageManager = context.getPackageManager();
            final Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            final List<ResolveInfo> info = packageManager.queryIntentServices(serviceIntent, 0);
            isIabServiceAvailable = !info.isEmpty();
        } catch (Throwable throwable) {
            return true;
        }
        return isIabServiceAvailable;
    }

    private static void logInAppMessageResponseCode(InAppMessageResult inAppMessageResult) {
        inAppMessageResult.getResponseCode();
    }

    /**
     * Launch the Google Play store page listing the user's subscriptions.
     */
    public static void openAllSubscribe(Context context) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
            context.startActivity(intent);
        } catch (Throwable throwable) {
            // Ignored.
        }
    }

    /**
     * Launch the Google Play store page of the given subscription of this app.
     *
     * @param subscribeSku the sku to open
     */
    public static void openSubscribe(Context context, @NonNull String subscribeSku) {
        try {
            final String url = "http://play.google.com/store/account/subscriptions" + "?package=" + context.getPackageName() + "&sku=" + subscribeSku;
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Throwable throwable) {
            // Ignored.
        }
    }

    /**
     * No in-app purchases found, because there is nothing to restore.
     */
    public final void postNullPurchaseRestored() {
        if (!isEmpty(nonConsumableKeys) || !isEmpty(consumableKeys)) {
            mMainHandler.post(new UiNotifier(this, null, 1, true));
        }
        if (!isEmpty(subscriptionSkuKeys)) {
            mMainHandler.post(new UiNotifier(this, null, 2, true));
        }
    }

    /**
     * Update display price for whether in-app or subscriptions.
     *
     * @param skuInfoPrices a map of prices to be changed
     */
    public final void postPriceUpdated(@Nullable Map<String, SkuInfo> skuInfoPrices, int type) {
        mMainHandler.post(new UiNotifier(this, skuInfoPrices, type));
    }

    /**
     * @param purchase           The purchase to report.
     * @param productDetails     The details of the purchased product.
     * @param productType        1 for in-app products, 2 for subscriptions.
     * @param shouldNotifyClient flag passed on with the update.
     */
    public final void postPurchaseUpdated(Purchase purchase, ProductDetails productDetails, final int productType, boolean shouldNotifyClient) {
        final PurchaseInfo purchaseInfo = new PurchaseInfo();
        purchaseInfo.purchaseState = purchase.getPurchaseState();
        purchaseInfo.quantity = purchase.getQuantity();
        purchaseInfo.purchaseTime = purchase.getPurchaseTime();
        purchaseInfo.developerPayload = purchase.getDeveloperPayload();
        purchaseInfo.accountIdentifiers = getAccountIdentifiers(purchase.getAccountIdentifiers());
        purchaseInfo.orderId = purchase.getOrderId();
        purchaseInfo.originalJson = purchase.getOriginalJson();
        purchaseInfo.packageName = purchase.getPackageName();
        purchaseInfo.purchaseToken = purchase.getPurchaseToken();
        purchaseInfo.signature = purchase.getSignature();
        purchaseInfo.skuInfo = convertSkuDetails(productDetails);
        purchaseInfo.isAcknowledged = purchase.isAcknowledged();
        purchaseInfo.isAutoRenewing = purchase.isAutoRenewing();
        // Send the status update of a purchase to the client.
        mMainHandler.post(new UiNotifier(this, purchaseInfo, productType, shouldNotifyClient));
    }

    /**
     * Handles the given purchases: acknowledges, consumes or reports them depending on their
     * state and product type.
     *
     * @param purchases          The purchases to handle.
     * @param shouldNotifyClient whether pending purchases and the absence of purchases are reported too.
     */
    public final void processPurchases(@Nullable List<Purchase> purchases, boolean shouldNotifyClient) {
        if (isEmpty(purchases)) {
            return;
        }

        logAcknowledgementStatus(purchases);
        for (Purchase purchase : purchases) {
            final int purchaseState = purchase.getPurchaseState();
            if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                    continue;
                }

                final List<String> products = purchase.getProducts();
                if (isEmpty(products)) {
                    continue;
                }

                // Process only one product
                final String product = products.get(0);
                final ProductDetails productDetails = getSkuDetailsInternal(product);
                final String productType = productDetails == null ? null : productDetails.getProductType();
                if (productType == null || productType.length() == 0) {
                    continue;
                }

                if (!purchase.isAcknowledged()) {
                    acknowledgePurchase(product, purchase, productType, productDetails, shouldNotifyClient);
                } else {
                    // Send the client the item just purchased or restored.
                    if (BillingClient.ProductType.SUBS.equals(productType)) {
                        postPurchaseUpdated(purchase, productDetails, 2, shouldNotifyClient);
                    } else if (BillingClient.ProductType.INAPP.equals(productType)) {
                        if (consumableKeys.contains(product)) {
                            consumePurchase(purchase, productDetails, shouldNotifyClient);
                        } else {
                            postPurchaseUpdated(purchase, productDetails, 1, shouldNotifyClient);
                        }
                    }
                }
            } else if (purchaseState == Purchase.PurchaseState.PENDING) {
                if (shouldNotifyClient) {
                    final List<String> products = purchase.getProducts();
                    if (isEmpty(products)) {
                        continue;
                    }

                    final ProductDetails productDetails = getSkuDetailsInternal(products.get(0));
                    final String productType = productDetails == null ? null : productDetails.getProductType();
                    if (TextUtils.isEmpty(productType)) {
                        continue;
                    }

                    if (BillingClient.ProductType.INAPP.equals(productType)) {
                        postPurchaseUpdated(purchase, productDetails, 1, true);
                    } else if (BillingClient.ProductType.SUBS.equals(productType)) {
                        postPurchaseUpdated(purchase, productDetails, 2, true);
                    }
                }
            } else if (shouldNotifyClient) {
                // No in-app purchases found, because there is nothing to restore.
                postNullPurchaseRestored();
            }
        }
    }

    /**
     * Queries the product details of all configured in-app products and subscriptions.
     */
    final void queryProductDetailsAsync() {
        List<QueryProductDetailsParams.Product> list = new ArrayList<>();
        // Non-consumable and consumable products are queried together as in-app products.
        if (!isEmpty(nonConsumableKeys)) {
            for (String sku : nonConsumableKeys) {
                list.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .setProductId(sku)
                        .build());
            }
        }
        if (!isEmpty(consumableKeys)) {
            for (String sku : consumableKeys) {
                list.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .setProductId(sku)
                        .build());
            }
        }
        if (!isEmpty(list)) {
            queryProductDetailsAsync(list);
        }
        // Subscriptions are queried in their own request.
        if (!isEmpty(subscriptionSkuKeys)) {
            list = new ArrayList<>();
            for (String sku : subscriptionSkuKeys) {
                list.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .setProductId(sku)
                        .build());
            }
            queryProductDetailsAsync(list);
        }
    }

    /**
     * Queries the owned purchases of the configured product types:
     * in-app products and/or subscriptions.
     */
    final void queryPurchases() {
        if (!isEmpty(nonConsumableKeys) || !isEmpty(consumableKeys)) {
            queryPurchases(BillingClient.ProductType.INAPP);
        }
        if (!isEmpty(subscriptionSkuKeys)) {
            queryPurchases(BillingClient.ProductType.SUBS);
        }
    }

    private static void requireNonNull(List<String> list) {
        if (isEmpty(list)) {
            throw new NullPointerException("skus must be not null");
        }
    }

    final void setOnInAppResponse(int responseCode) {
        if (clientStateListener == null) {
            return;
        }
        mMainHandler.post(new ResponseNotifier(responseCode, 1, this));
    }

    /**
     * Verifies that the purchase was signed correctly for this developer public key.
     * Returns {@code true} when no key is set and {@code false} when the verification fails with an exception.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        if (TextUtils.isEmpty(base64Key)) {
            return true;
        }

        try {
            return Security.verifyPurchase(base64Key, signedData, signature);
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Called when you don't need BillingClient anymore, such as when the activity that uses the
     * BillingClient is destroyed.
     */
    public void destroyBilling() {
        isProcessPurchasesRestored = false;
        clientStateListener = null;
        clearSkus();
        if (billingClient != null && billingClient.isReady()) {
            try {
                billingClient.endConnection();
            } catch (Throwable throwable){
                // Ignored.
            }
        }
        billingClient = null;
    }

    /**
     * Gets the price details of the given sku.
     *
     * @param sku the sku to get.
     * @return the price details, or null if the sku is unknown.
     */
    @Nullable
    public SkuDetails getSkuDetails(String sku) {
        if (TextUtils.isEmpty(sku)) {
            return null;
        }
        final ProductDetails details = getSkuDetailsInternal(sku);
        if (details != null) {
            return getSkuDetailsFromSkuDetailsInternal(details);
        }
        return null;
    }

    /**
     * Gets information about the given sku from {@link InAppClient#productDetails}
     *
     * @param sku the sku.
     * @return the sku information, or null if the sku is unknown.
     */
    @Nullable
    public SkuInfo getSkuInfo(@NonNull String sku) {
        final ProductDetails skuDetails = getSkuDetailsInternal(sku);
        return skuDetails == null ? null : convertSkuDetails(skuDetails);
    }

    /**
     * Whether no purchases are known.
     */
    public boolean isEmptyPurchases() {
        return purchasesList.isEmpty();
    }

    /**
     * Whether no product details are loaded.
     */
    public boolean isEmptySkuDetails() {
        return productDetails.isEmpty();
    }

    /**
     * Whether the active Google Play services supports a given feature.
     *
     * @param feature feature one of {@link FeatureType#PRICE_CHANGE_CONFIRMATION}
     *                {@link FeatureType#SUBSCRIPTIONS},
     *                {@link FeatureType#SUBSCRIPTIONS_UPDATE}, {@link FeatureType#IN_APP_MESSAGING}
     * @return {@code true} if the client is ready and the feature is supported
     */
    public boolean isFeatureSupported(String feature) {
        final BillingClient billingClient = this.billingClient;
        if (billingClient != null && billingClient.isReady()) {
            BillingResult billingResult = billingClient.isFeatureSupported(feature);
            logBilling(billingResult, "isFeatureSupported");
            return billingResult.getResponseCode() == BillingResponseCode.OK;
        }
        return false;
    }

    /**
     * Is price change confirmation supported.
     */
    public boolean isPriceChangeConfirmationSupported() {
        return isFeatureSupported(FeatureType.PRICE_CHANGE_CONFIRMATION);
    }

    /**
     * Is product details supported.
     */
    public boolean isProductDetailsSupported() {
        return isFeatureSupported(FeatureType.PRODUCT_DETAILS);
    }

    /**
     * Whether a purchase of the given sku is known.
     *
     * @param sku the in-app or subscription sku.
     * @return {@code true} if purchased, {@code false} otherwise.
     */
    public boolean isPurchased(String sku) {
        final Purchase purchase = getPurchase(sku);
        return purchase != null;
    }

    /**
     * Launch the billing flow for the given sku.
     *
     * @param activity the activity to launch the purchase ui in.
     * @param sku      the sku or item to purchase.
     * @return the flow result.
     */
    @BillingResponseCode
    public int launchBillingFlow(Activity activity, String sku) throws NullPointerException {
        return launchBillingFlow(activity, sku, null);
    }

    /**
     * Whether subscriptions are supported.
     */
    public boolean isSubscriptionSupported() {
        return isFeatureSupported(FeatureType.SUBSCRIPTIONS);
    }

    /**
     * Is sub upgrades or downgrades supported.
     */
    public boolean isSubscriptionUpdateSupported() {
        return isFeatureSupported(FeatureType.SUBSCRIPTIONS_UPDATE);
    }

    /**
     * Restores the purchases by starting the billing connection.
     */
    public void restorePurchases(Context context) {
        startBilling( context);
    }

    /**
     * Set the Base64 public key
     *
     * @param base64PublicKey public key
     */
    public void setBase64Key(@Nullable String base64PublicKey) {
        base64Key = base64PublicKey;
    }

    /**
     * Sets the listener that gets the state of the client.
     */
    public void setInAppClientStateListener(InAppClientStateListener listener) {
        clientStateListener = listener;
    }

    /**
     * Sets the listener that gets the response from the client in purchase item
     */
    public void setOnPurchaseListener(OnPurchaseListener listener) {
        purchaseListener = listener;
    }

    /**
     * Sets the listener that gets the response from the client in subscription item
     */
    public void setOnSubscriptionListener(OnSubscriptionListener onSubscriptionListener) {
        subscriptionListener = onSubscriptionListener;
    }

    /**
     * Shows the transactional in-app messages of Google Play.
     *
     * @return {@link BillingResponseCode}.
     */
    @BillingResponseCode
    public int showInAppMessages(Activity activity) {
        final BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            return BillingResponseCode.SERVICE_UNAVAILABLE;
        }

        if (!billingClient.isReady()) {
            return BillingResponseCode.SERVICE_DISCONNECTED;
        }

        InAppMessageParams inAppMessageParams = InAppMessageParams.newBuilder()
                .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
                .build();

        InAppMessageResponseListener inAppMessagesResponseListener =
                new DispatchingCallbacks(18);

        InAppMessageResult inAppMessageResult =
                billingClient.showInAppMessages(activity,
                        inAppMessageParams,
                        inAppMessagesResponseListener);

        return inAppMessageResult.getResponseCode();
    }

    /**
     * Creates the billing client if needed and connects it to Google Play.
     * If it is already connected, the state listener is notified.
     *
     * @param context context
     */
    public void startBilling(Context context) {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context)
                    .enablePendingPurchases()
                    .setListener(purchasesUpdatedListener)
                    .build();
        }

        if (!billingClient.isReady()) {
            final int connectionState = billingClient.getConnectionState();
            if (connectionState == ConnectionState.CONNECTING) {
                // A connection attempt is already in progress.
            } else {
                try {
                    billingClient.startConnection(billingClientStateListener);
                } catch (Throwable throwable) {
                    // Ignored.
                }
            }
        } else {
            setOnInAppResponse(ConnectionState.CONNECTED);
        }
    }

    /**
     * Launch the billing flow for the given sku, optionally replacing the subscription
     * purchased as {@code oldSku}.
     *
     * @param activity the activity to launch the purchase ui in.
     * @param sku      the sku or item to purchase.
     * @param oldSku   the sku of the subscription to replace, or null.
     * @return the flow result.
     */
    @BillingResponseCode
    public int launchBillingFlow(Activity activity, final String sku, @Nullable String oldSku)
            throws NullPointerException {
        if (TextUtils.isEmpty(sku)) {
            throw new NullPointerException("sku must be not null");
        }

        final BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            return BillingResponseCode.SERVICE_UNAVAILABLE;
        }
        if (!billingClient.isReady()) {
            return BillingResponseCode.SERVICE_DISCONNECTED;
        }

        final ProductDetails productDetails = getSkuDetailsInternal(sku);
        if (productDetails == null) {
            // The product details have not been loaded.
            return BillingResponseCode.ITEM_UNAVAILABLE;
        }

        final BillingFlowParams.Builder mainBuilder = BillingFlowParams.newBuilder();
        final BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder =
                BillingFlowParams.ProductDetailsParams.newBuilder();
        productDetailsParamsBuilder.setProductDetails(productDetails);
        // Subscriptions use the offer token of their first offer.
        final String skuType = productDetails.getProductType();
        if (BillingClient.ProductType.SUBS.equals(skuType)) {
            final List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = productDetails.getSubscriptionOfferDetails();
            if (subscriptionOfferDetailsList != null && subscriptionOfferDetailsList.size() > 0) {
                final ProductDetails.SubscriptionOfferDetails offerDetails = subscriptionOfferDetailsList.get(0);
                if (offerDetails != null) {
                    productDetailsParamsBuilder.setOfferToken(offerDetails.getOfferToken());
                }
            }
        }
        BillingFlowParams.ProductDetailsParams productDetailsParams =
                productDetailsParamsBuilder.build();
        mainBuilder.setProductDetailsParamsList(Collections.singletonList(productDetailsParams));

        // Replace the subscription purchased as oldSku.
        if (!TextUtils.isEmpty(oldSku)) {
            final Purchase oldPurchase = getPurchase(oldSku);
            final String oldSkuPurchaseToken = oldPurchase != null ? oldPurchase.getPurchaseToken() : null;
            if (oldSkuPurchaseToken != null && oldSkuPurchaseToken.length() > 0) {
                final BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams =
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldPurchaseToken(oldSkuPurchaseToken)
                                // Charge the full price of the new subscription.
                                .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE)
                                .build();
                mainBuilder.setSubscriptionUpdateParams(subscriptionUpdateParams);
            } else {
                // No purchase of the old subscription is known.
                return BillingResponseCode.ITEM_UNAVAILABLE;
            }
        }

        // Launch the billing flow
        final BillingResult billingResult = billingClient.launchBillingFlow(activity, mainBuilder.build());
        logBilling(billingResult, "launchBillingFlow");
        return billingResult.getResponseCode();
    }

    /**
     * Query purchases of a particular {@link BillingClient.ProductType}:
     *
     * @param productType in-app or subscription.
     */
    private void queryPurchases(String productType) {
        final BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            return;
        }
        if (!billingClient.isReady()) {
            return;
        }

        final QueryPurchasesParams params =
                QueryPurchasesParams.newBuilder()
                        .setProductType(productType)
                        .build();

        final PurchasesResponseListener listener = purchasesResponseListener;
        billingClient.queryPurchasesAsync(params, listener);
    }

    private void queryProductDetailsAsync(List<QueryProductDetailsParams.Product> products) {
        final BillingClient client = this.billingClient;
        if (client == null) {
            return;
        }
        if (!client.isReady()) {
            return;
        }

        final QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(products)
                        .build();

        ProductDetailsResponseListener productDetailsResponseListener = skuDetailsResponseListener;
        client.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);
    }

    public static boolean checkBillingResponseCode(@BillingResponseCode int responseCode) {
        return responseCode == BillingResponseCode.OK;
    }

    private void logAcknowledgementStatus(@Nullable List<Purchase> purchases) {
    }

    public final void logBilling(@NonNull BillingResult result, String action) {
    }
}
