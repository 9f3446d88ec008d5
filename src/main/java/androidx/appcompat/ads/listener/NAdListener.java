/*
 * Base callback for native ad slots: subclasses must handle errors and may handle clicks and
 * loads. A placement id is stored with setPlacementId and read back with getPlacementId.
 * checkInHouseAd looks at the view tree around a slot container and reports true when the
 * container's parent is a FrameAdLayout whose template view holds at least one child.
 */
package androidx.appcompat.ads.listener;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.mad.widget.FrameAdLayout;

/**
 * 原生广告回调
 */
public abstract class NAdListener {

    /**
     * 广告位id
     */
    private String placementId = "";

    /**
     * 广告点击回调
     */
    public void onNAdClicked(@NonNull AdEnum adPlatform) {

    }

    /**
     * 广告位加载错误
     *
     * @param adPlatform 广告平台
     * @param adLayout   广告容器（可为null）
     * @param adError    错误信息
     */
    public abstract void onNAdError(@NonNull AdEnum adPlatform, @Nullable ViewGroup adLayout, @Nullable String adError);

    /**
     * 广告位加载成功
     *
     * @param adPlatform 广告平台
     * @param adLayout   广告容器
     * @param adObject   广告平台对应的广告实例对象
     */
    public void onNAdLoaded(@NonNull AdEnum adPlatform, @NonNull ViewGroup adLayout, @NonNull Object adObject) {

    }

    /**
     * 判断当前广告位是否为in-house广告
     *
     * @param adLayout 广告容器
     * @return 是否为in-house广告
     */
    public boolean checkInHouseAd(ViewGroup adLayout) {
        // Stays false when the layout is null, its parent is not a FrameAdLayout, the template
        // view is null, or any of these calls throws.
        boolean houseAd = false;
        if (null != adLayout) {
            try {
                ViewParent viewParent = adLayout.getParent();
                if (viewParent instanceof FrameAdLayout) {
                    FrameAdLayout frameAdLayout = (FrameAdLayout) viewParent;
                    ViewGroup maxTemplateView = frameAdLayout.getTemplateView();
                    if (null != maxTemplateView) {
                        // Example: a template view with 2 children gives true, and one with 0
                        // children gives false.
                        houseAd = maxTemplateView.getChildCount() > 0;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return houseAd;
    }

    /**
     * 设置广告位id
     *
     * @param placementId 广告位id
     */
    public final void setPlacementId(String placementId) {
        // There is no null check, so passing null makes getPlacementId return null even though the
        // field starts as an empty string.
        this.placementId = placementId;
    }

    /**
     * 获取广告位id
     *
     * @return 广告位id
     */
    @Nullable
    public final String getPlacementId() {
        return this.placementId;
    }
}
