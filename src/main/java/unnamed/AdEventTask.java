package unnamed;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;
import androidx.appcompat.ads.listener.ILoadAdListener;

/**
 * Posted rewarded event: 0 video completed, 1 loaded, 2 closed, 3 clicked, 4 displayed.
 */
public final class AdEventTask implements Runnable {
    private final SimpleRewardedAdManager manager;
    private final AdEnum network;
    private final int kind;

    public AdEventTask(SimpleRewardedAdManager manager, AdEnum network, int kind) {
        this.manager = manager;
        this.network = network;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // A load result is delivered once, as the interstitial manager does: the next ad loaded after a
            // close must not reach a listener that shows what it loads.
            ILoadAdListener listener = manager.mLoadAdListener;
            manager.mLoadAdListener = null;
            if (listener != null) listener.onAdLoaded(network);
            return;
        }
        if (manager.mShowAdListener == null) {
            return;
        }
        switch (kind) {
            case 0:
                manager.mShowAdListener.onIAdRewardedVideoCompleted(network);
                break;
            case 2:
                manager.mShowAdListener.onIAdClosed(network);
                break;
            case 3:
                manager.mShowAdListener.onIAdClicked(network);
                break;
            case 4:
                manager.mShowAdListener.onIAdDisplayed(network);
                break;
            default:
        }
    }
}
