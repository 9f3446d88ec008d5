package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.native_banner.attribute.AdNativeSize;
import androidx.appcompat.ads.format.native_banner.attribute.NativeAdAttributes;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.ads.listener.SimpleNAdListener;
import androidx.appcompat.app.ExitAdActivity;

/**
 * Exit-dialog ad listener: the loaded ad (requested without a view) is cached and populated into the slot with the
 * exit layouts; a failure lets the next dialog request again. Both are passed on to the dialog's own listener.
 */
public final class ExitNativeAdListener extends NAdListener {
    private final ExitAdActivity activity;
    private final SimpleNAdListener listener;
    private final NativeAdAttributes attributes;

    public ExitNativeAdListener(ExitAdActivity activity, SimpleNAdListener listener, NativeAdAttributes attributes) {
        this.activity = activity;
        this.listener = listener;
        this.attributes = attributes;
    }

    @Override
    public void onNAdLoaded(@NonNull AdEnum adPlatform, @NonNull ViewGroup adLayout, @NonNull Object adObject) {
        activity.putAdItem(adObject);
        activity.populateNativeAdsManager(adLayout, AdNativeSize.NATIVE_LARGE, attributes);
        if (listener != null) {
            listener.onNAdLoaded(adPlatform, adLayout, adObject);
        }
    }

    @Override
    public void onNAdError(@NonNull AdEnum adPlatform, @Nullable ViewGroup adLayout, @Nullable String adError) {
        activity.isAdLoading = false;
        if (listener != null) {
            listener.onNAdError(adPlatform, adLayout, adError);
        }
    }
}
