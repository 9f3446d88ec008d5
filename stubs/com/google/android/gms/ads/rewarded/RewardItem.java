// Stand-in for AdMob's RewardItem (play-services-ads, not served): what a watched rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
