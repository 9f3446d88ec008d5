package unnamed;

import com.android.inapp.InAppClient;
import com.android.inapp.OnPurchaseListener;
import com.android.inapp.OnSubscriptionListener;
import com.android.inapp.PurchaseInfo;
import com.android.inapp.SkuInfo;

import java.util.Map;

/**
 * Delivers an InAppClient result on the main thread: type 1 to the purchase listener, type 2 to
 * the subscription listener. A Map is a price update; a PurchaseInfo is a purchase the user just
 * made (notify) or a restored one; null means nothing to restore.
 */
public final class UiNotifier implements Runnable {
    public final InAppClient client;
    public final Object payload;
    public final int type;
    public final boolean notify;

    public UiNotifier(InAppClient client, Object payload, int type) {
        this(client, payload, type, false);
    }

    public UiNotifier(InAppClient client, Object payload, int type, boolean notify) {
        this.client = client;
        this.payload = payload;
        this.type = type;
        this.notify = notify;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        if (type == 1) {
            final OnPurchaseListener listener = client.purchaseListener;
            if (listener == null) {
                return;
            }
            if (payload instanceof Map) {
                listener.onPricesUpdated((Map<String, SkuInfo>) payload);
            } else if (payload instanceof PurchaseInfo && notify) {
                listener.onProductUpdatePurchased((PurchaseInfo) payload);
            } else {
                listener.onProductRestored((PurchaseInfo) payload);
            }
        } else if (type == 2) {
            final OnSubscriptionListener listener = client.subscriptionListener;
            if (listener == null) {
                return;
            }
            if (payload instanceof Map) {
                listener.onPricesUpdated((Map<String, SkuInfo>) payload);
            } else if (payload instanceof PurchaseInfo && notify) {
                listener.onSubscriptionUpdatePurchased((PurchaseInfo) payload);
            } else {
                listener.onSubscriptionRestored((PurchaseInfo) payload);
            }
        }
    }
}
