package androidx.appcompat.ads.listener;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;

/**
 * 视频广告回调
 */
public abstract class VAdListener extends IAdListener {

    /**
     * 广告是否需要重新加载，当前返回false
     *
     * @return boolean
     */
    @Deprecated
    @Override
    public final boolean canReload() {
        // Final, so video listeners never use this reload; after a close the next ad is loaded
        // through isAdLoadNext instead.
        return false;
    }

    /**
     * 是否直接进行下一次加载作为下一次广告展示使用
     */
    public final boolean isAdLoadNext() {
        return true;
    }

    /**
     * Redeclared with the same empty body as the base class.
     */
    @Override
    public void onIAdClicked(@NonNull AdEnum adPlatform) {

    }

    /**
     * 视频广告观看完成回调
     *
     * @param adPlatform 广告平台
     */
    @Deprecated
    public void onIAdRewardedVideoCompleted(@NonNull AdEnum adPlatform) {
        // ignore
    }

    /**
     * 用户完成了视频广告的播放并获得了奖励项
     *
     * @param adPlatform 广告平台
     * @param label      奖励label
     * @param amount     奖励数量
     */
    public abstract void onIAdRewarded(@NonNull AdEnum adPlatform, String label, String amount);

}
