package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.inapp.InAppClient;

import java.util.List;

/**
 * Purchases for an InAppClient: new ones from a billing flow are reported as purchased by the
 * user, owned ones from a query as restored. Only OK answers with purchases are handled.
 */
public final class InAppPurchasesListener implements PurchasesUpdatedListener, PurchasesResponseListener {
    public final InAppClient client;

    public InAppPurchasesListener(InAppClient client) {
        this.client = client;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        client.logBilling(billingResult, "onPurchasesUpdated");
        // A cancelled or failed flow brings no purchases and changes nothing.
        if (billingResult.getResponseCode() == InAppClient.BillingResponseCode.OK && list != null) {
            merge(list);
            client.processPurchases(list, true);
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        client.logBilling(billingResult, "onQueryPurchasesResponse");
        if (billingResult.getResponseCode() == InAppClient.BillingResponseCode.OK && list != null) {
            merge(list);
            client.processPurchases(list, client.isProcessPurchasesRestored);
        }
    }

    // Adds the purchases the client does not know yet, matched by purchase token.
    private void merge(List<Purchase> list) {
        synchronized (client.purchasesList) {
            for (Purchase purchase : list) {
                boolean known = false;
                for (Purchase each : client.purchasesList) {
                    if (each.getPurchaseToken().equals(purchase.getPurchaseToken())) {
                        known = true;
                        break;
                    }
                }
                if (!known) {
                    client.purchasesList.add(purchase);
                }
            }
        }
    }
}
