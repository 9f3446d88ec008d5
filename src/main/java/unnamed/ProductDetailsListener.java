package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.inapp.InAppClient;
import com.android.inapp.SkuInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the loaded product details in the InAppClient and sends their prices to the purchase
 * listener (in-app products, type 1) or the subscription listener (type 2).
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final InAppClient client;

    public ProductDetailsListener(InAppClient client) {
        this.client = client;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        client.logBilling(billingResult, "onProductDetailsResponse");
        if (billingResult.getResponseCode() != InAppClient.BillingResponseCode.OK || InAppClient.isEmpty(list)) {
            return;
        }
        final Map<String, SkuInfo> prices = new HashMap<>();
        for (ProductDetails details : list) {
            client.productDetails.put(details.getProductId(), details);
            prices.put(details.getProductId(), client.convertSkuDetails(details));
        }
        // One query holds one product type.
        final int type = BillingClient.ProductType.SUBS.equals(list.get(0).getProductType()) ? 2 : 1;
        client.postPriceUpdated(prices, type);
    }
}
