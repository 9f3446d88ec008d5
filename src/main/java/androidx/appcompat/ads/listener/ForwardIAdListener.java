/*
 * Wraps an optional IAdListener and relays the click, display-error, close and displayed callbacks
 * to it. Each relay checks for null and discards any Throwable the wrapped listener throws, so a
 * failing listener cannot break the code that raised the callback. canReload is not forwarded and
 * keeps the base default of true.
 */
package androidx.appcompat.ads.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;

/**
 * 广告回调转发类，将回调转发给传入的监听器并忽略其抛出的异常
 */
public class ForwardIAdListener extends IAdListener {

    /**
     * Null when the constructor received null; every relayed callback then does nothing.
     */
    private final IAdListener adListener;

    public ForwardIAdListener(@Nullable IAdListener listener) {
        this.adListener = listener;
    }

    @Override
    public void onIAdClicked(@NonNull AdEnum adEnum) {
        if (this.adListener != null) {
            try {
                this.adListener.onIAdClicked(adEnum);
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onIAdDisplayError(@NonNull AdEnum adEnum, @NonNull String adError) {
        if (this.adListener != null) {
            try {
                this.adListener.onIAdDisplayError(adEnum, adError);
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onIAdClosed(@NonNull AdEnum adEnum) {
        if (this.adListener != null) {
            try {
                this.adListener.onIAdClosed(adEnum);
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onIAdDisplayed(@NonNull AdEnum adEnum) {
        if (this.adListener != null) {
            try {
                this.adListener.onIAdDisplayed(adEnum);
            } catch (Throwable ignored) {
            }
        }
    }
}
