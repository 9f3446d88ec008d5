/*
 * Handles the Play Billing acknowledgement result for one purchase. Only on an OK response is the
 * purchase passed on, by product type. A SUBS purchase is posted to the client with code 2. An
 * INAPP product listed in the client's consumableKeys is consumed, and any other INAPP product is
 * posted with code 1.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.inapp.InAppClient;

/**
 * Once a purchase is acknowledged, hands it on as InAppClient.processPurchases does for an
 * acknowledged one: subscriptions and non-consumables are reported, consumables consumed first.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final InAppClient client;
    public final String sku;
    public final Purchase purchase;
    public final String skuType;
    public final ProductDetails productDetails;
    /**
     * Passed on unchanged to both the consume and the post path.
     */
    public final boolean restored;

    public AcknowledgeListener(InAppClient client, String sku, Purchase purchase, String skuType, ProductDetails productDetails, boolean restored) {
        this.client = client;
        this.sku = sku;
        this.purchase = purchase;
        this.skuType = skuType;
        this.productDetails = productDetails;
        this.restored = restored;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Logged before the check, so failed acknowledgements are recorded too.
        client.logBilling(billingResult, "onAcknowledgePurchaseResponse");
        if (billingResult.getResponseCode() != InAppClient.BillingResponseCode.OK) {
            return;
        }
        // The constant is compared first, so a null or unknown skuType matches neither branch and
        // nothing is passed on.
        if (BillingClient.ProductType.SUBS.equals(skuType)) {
            client.postPurchaseUpdated(purchase, productDetails, 2, restored);
        } else if (BillingClient.ProductType.INAPP.equals(skuType)) {
            // Membership in consumableKeys, keyed by sku, decides between consuming and posting.
            if (client.consumableKeys.contains(sku)) {
                client.consumePurchase(purchase, productDetails, restored);
            } else {
                client.postPurchaseUpdated(purchase, productDetails, 1, restored);
            }
        }
    }
}
