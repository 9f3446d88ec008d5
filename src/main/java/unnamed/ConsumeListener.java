/*
 * Billing callback for one consume request: it logs the result, removes the purchase from the
 * in-process set whatever the outcome, and posts the purchase update with type 1 and the notify
 * flag only on OK.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.inapp.InAppClient;

/**
 * Ends the consumption of a purchase; a consumed in-app product is reported (type 1).
 */
public final class ConsumeListener implements ConsumeResponseListener {
    public final InAppClient client;
    public final Purchase purchase;
    public final ProductDetails productDetails;
    public final boolean notify;

    public ConsumeListener(InAppClient client, Purchase purchase, ProductDetails productDetails, boolean notify) {
        this.client = client;
        this.purchase = purchase;
        this.productDetails = productDetails;
        this.notify = notify;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        client.logBilling(billingResult, "onConsumeResponse");
        // The purchase is removed before the response code is checked, so a failed consume does
        // not leave it marked as in progress.
        client.purchaseConsumptionInProcess.remove(purchase);
        if (billingResult.getResponseCode() == InAppClient.BillingResponseCode.OK) {
            client.postPurchaseUpdated(purchase, productDetails, 1, notify);
        }
    }
}
