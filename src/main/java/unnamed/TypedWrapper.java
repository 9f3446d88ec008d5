/*
 * Reports a rewarded ad's earned reward: it reaches the manager through the target's temporary ad
 * listener, counts the reward for the placement when AdUnitID.MAX_REWARDED is positive, logs in
 * debug mode, and hands type and amount as strings to the manager's rewarded callback.
 */
package unnamed;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;
import androidx.appcompat.ads.format.util.AdLogUtil;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * One object serving several callback interfaces; the project's kind left here is the rewarded
 * ad's OnUserEarnedRewardListener (type 0).
 */
public class TypedWrapper implements OnUserEarnedRewardListener {
    public int type;
    public Object target;

    /**
     * Type 0: target is the SimpleRewardedAdManager whose rewards this listener reports.
     */
    public TypedWrapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The manager updated below is the one held by this listener, not the target itself, so
        // tempAdListener must be set when a reward arrives.
        AdListenerHolder listener = ((SimpleRewardedAdManager) target).tempAdListener;
        AdEnum adEnum = AdEnum.ADM;
        String rewardType = rewardItem.getType();
        String amount = String.valueOf(rewardItem.getAmount());
        int maxRewarded = AdUnitID.MAX_REWARDED;
        SimpleRewardedAdManager manager = listener.manager;
        int rewardCount;
        // A zero or negative MAX_REWARDED turns counting off, and the log then reports 0 rewards.
        if (maxRewarded > 0) {
            String placementId = manager.getPlacementId(adEnum);
            // The count comes back already incremented for this placement, and logClicks records
            // that same number.
            rewardCount = manager.mRewardedTracking.incrementAndGetAdClick(manager.context(), placementId);
            manager.mRewardedTracking.logClicks(manager.context(), placementId, rewardCount);
        } else {
            rewardCount = 0;
        }
        if (AdLogUtil.isDebug()) {
            AdLogUtil.log(adEnum.name() + ", RewardedVideo rewarded. (type: " + rewardType + ", amount: " + amount + "). "
                    + rewardCount + " times rewarded per day");
        }
        // The amount goes as its decimal string; a reward of 10 is passed as "10".
        manager.setCallbackAAdRewarded(adEnum, rewardType, amount);
    }
}
