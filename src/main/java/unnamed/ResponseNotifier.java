package unnamed;

import com.android.inapp.InAppClient;
import com.android.inapp.InAppClientStateListener;

/**
 * Delivers a state or response code of an InAppClient to its state listener (kind 1).
 */
public final class ResponseNotifier implements Runnable {
    public final int responseCode;
    public final int kind;
    public final InAppClient client;

    public ResponseNotifier(int responseCode, int kind, InAppClient client) {
        this.responseCode = responseCode;
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final void run() {
        // The listener may have been cleared by destroyBilling since the post.
        final InAppClientStateListener listener = client.clientStateListener;
        if (kind == 1 && listener != null) {
            listener.onInAppClientState(responseCode);
        }
    }
}
