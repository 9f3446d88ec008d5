package unnamed;

import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.InAppMessageResult;
import com.android.inapp.InAppClient;

/**
 * One class serves many callback interfaces. switching_field selects the target only in methods
 * that switch on it, and the same value means different things in each. Methods that ignore the
 * field behave the same for every instance.
 */
public final class DispatchingCallbacks implements InAppMessageResponseListener {
    public final int switching_field;

    public DispatchingCallbacks(int i) {
        this.switching_field = i;
    }

    @Override // com.android.billingclient.api.InAppMessageResponseListener
    public final void onInAppMessageResponse(InAppMessageResult inAppMessageResult) {
        InAppClient.handleInAppMessageResult(inAppMessageResult);
    }
}
