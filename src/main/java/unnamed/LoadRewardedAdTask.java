package unnamed;

import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;

/**
 * Kind 0 tries the rewarded manager's next network; kind 1 starts a new load from the first one.
 */
public final class LoadRewardedAdTask implements Runnable {
    private final SimpleRewardedAdManager manager;
    private final int kind;

    public LoadRewardedAdTask(SimpleRewardedAdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            manager.mAtomicAdLoading.set(true);
            manager.adRetry = 0;
        }
        manager.cleverLoadRewardedVideoAd();
    }
}
