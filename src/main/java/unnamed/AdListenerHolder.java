package unnamed;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;

/**
 * The rewarded manager's load chain: on an error it tries the next network of the priority list,
 * and reports the failure once none is left.
 */
public final class AdListenerHolder {
    public final SimpleRewardedAdManager owner;
    public final SimpleRewardedAdManager manager;

    public AdListenerHolder(SimpleRewardedAdManager owner) {
        this.owner = owner;
        this.manager = owner;
    }

    /**
     * Ends a load.
     */
    public void clear() {
        owner.mAtomicAdLoading.set(false);
        owner.adRetry = 0;
    }

    public void notifyError(AdEnum network, String message) {
        owner.adRetry++;
        if (owner.adIndex < owner.adPriority.adSize(true)) {
            owner.getHandler().post(new LoadRewardedAdTask(owner, 0));
        } else {
            clear();
            owner.callbackAdFailedToLoad(network, message);
        }
    }

    /**
     * Runs before each show callback: a shown ad ends any load still marked as running.
     */
    public void prepareCallback() {
        owner.mAtomicAdLoading.set(false);
    }
}
