/*
 * Runnable that hands a rewarded-ad error to one of SimpleRewardedAdManager's listeners when it
 * runs.
 */
package unnamed;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;
import androidx.appcompat.ads.listener.ILoadAdListener;

/**
 * Posted rewarded error: kind 0 to the load listener, kind 1 to the show listener.
 */
public final class AdErrorTask implements Runnable {
    private final SimpleRewardedAdManager manager;
    private final AdEnum network;
    private final String message;
    private final int kind;

    public AdErrorTask(SimpleRewardedAdManager manager, AdEnum network, String message, int kind) {
        this.manager = manager;
        this.network = network;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ILoadAdListener listener = manager.mLoadAdListener;
            // The load listener is cleared before the call, so a load failure reaches it once and
            // a later event finds null and is dropped.
            manager.mLoadAdListener = null;
            if (listener != null) listener.onAdFailedToLoad(network, message);
        } else if (manager.mShowAdListener != null) {
            manager.mShowAdListener.onIAdDisplayError(network, message);
        }
    }
}
