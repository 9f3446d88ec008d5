package androidx.appcompat.ads.listener;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;

/**
 * 空原生广告回调
 * 作用：为 {@link NAdListener#onNAdError} 提供空实现，调用者无需每次都复写该方法
 */
public class SimpleNAdListener extends NAdListener {

    /**
     * 广告位加载错误
     *
     * @param adPlatform 广告平台
     * @param adLayout   广告容器（可为null）
     * @param adError    错误信息
     */
    @Override
    public void onNAdError(@NonNull AdEnum adPlatform, @Nullable ViewGroup adLayout, @Nullable String adError) {

    }

}
