/*
 * A Runnable that holds a target and three untyped arguments, and casts them by kind only when it
 * runs.
 */
package unnamed;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;

/**
 * Kind 0: the rewarded manager's posted reward, (network, reward type, amount) to the show listener.
 */
public final class MenuHoverTask implements Runnable {
    private final int kind;
    private final Object target;
    private final Object a;
    private final Object b;
    private final Object c;

    public MenuHoverTask(int kind, Object target, Object a, Object b, Object c) {
        this.kind = kind;
        this.target = target;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        // Any other kind does nothing.
        if (kind == 0) {
            SimpleRewardedAdManager manager = (SimpleRewardedAdManager) target;
            // The listener is read when the task runs, not when it is posted. If it is null at
            // that point, the reward is dropped.
            if (manager.mShowAdListener != null) {
                manager.mShowAdListener.onIAdRewarded((AdEnum) a, (String) b, (String) c);
            }
        }
    }
}
