package androidx.appcompat.ads.listener;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;

/**
 * 广告请求回调
 */
public class ILoadAdListener {

    /**
     * 广告加载成功
     *
     * @param adPlatform 广告平台
     */
    public void onAdLoaded(@NonNull AdEnum adPlatform) {

    }

    /**
     * 广告加载失败
     *
     * @param adPlatform 广告平台
     * @param adError    广告请求失败错误信息
     */
    public void onAdFailedToLoad(@NonNull AdEnum adPlatform, @NonNull String adError) {

    }

}
