package androidx.appcompat.ads.listener;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;

/**
 * 广告显示回调
 */
public abstract class IAdListener {

    /**
     * 是否需要重新加载广告
     * true：需要，false：不需要
     *
     * @return boolean
     */
    public boolean canReload() {
        // Defaults to true. ExitIAdListener and VAdListener pin it to false with final overrides.
        // Only onIAdClosed must be implemented; the other callbacks default to no-ops.
        return true;
    }

    /**
     * 广告点击回调
     */
    public void onIAdClicked(@NonNull AdEnum adPlatform) {

    }

    /**
     * 广告显示错误回调
     *
     * @param adPlatform 广告平台
     * @param adError    错误信息
     */
    public void onIAdDisplayError(@NonNull AdEnum adPlatform, @NonNull String adError) {

    }

    /**
     * 广告显示回调
     */
    public void onIAdDisplayed(@NonNull AdEnum adPlatform) {

    }

    /**
     * 广告关闭回调
     */
    public abstract void onIAdClosed(@NonNull AdEnum adPlatform);

}
