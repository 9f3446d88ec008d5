/*
 * Turns a house-ad load result into views and callbacks. On load, it picks the ad view by
 * nativeType, builds one where needed, swaps it into adContainer and reports the load through
 * NAListenerHelper. Load errors, and anything thrown while building the view, go out as errors
 * with a "MAD: " prefix, and clicks go out as clicks. The six fields are fixed at construction and
 * shared by the three callbacks.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.R;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.SkipAdViewAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.native_banner.mad.MAdUtil;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.mad.ads.MAdListener;
import androidx.appcompat.mad.ads.NativeType;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.widget.NativeAdView;

/**
 * MAdUtil's house-ad load listener: puts the loaded house ad into the container (a banner comes
 * rendered, a native is inflated and filled here) and reports to the NAdListener.
 */
public final class MAdViewLoadListener extends MAdListener {
    private final Context context;
    private final ViewGroup adContainer;
    private final NativeType nativeType;
    /**
     * Read only by the two error paths, which pass it on to NAListenerHelper.
     */
    private final boolean isFromCache;
    private final AdAttributes attributes;
    private final NAdListener listener;

    public MAdViewLoadListener(Context context, ViewGroup adContainer, NativeType nativeType,
                               boolean isFromCache, AdAttributes attributes, NAdListener listener) {
        this.context = context;
        this.adContainer = adContainer;
        this.nativeType = nativeType;
        this.isFromCache = isFromCache;
        this.attributes = attributes;
        this.listener = listener;
    }

    /**
     * A banner arrives as adView and is used as it is; the other types ignore adView and inflate
     * their own layout.
     */
    @Override
    public void onMAdLoaded(@Nullable NativeAdView adView, @NonNull NativeMAdDetails nativeAd) {
        try {
            // When the attributes say to skip the view, nothing is put in the container, but the
            // load is still reported below.
            if (!SkipAdViewAttributes.skipAdView(attributes)) {
                NativeAdView view = adView;
                if (nativeType != NativeType.TYPE_BANNER) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    if (nativeType == NativeType.TYPE_NATIVE_BANNER) {
                        // The view is inflated without being attached to the container, so it can
                        // replace the container's content in one step below. This listener is
                        // handed to the populate call.
                        view = (NativeAdView) inflater.inflate(MAdUtil.getLayoutId(attributes, R.layout.ap_ad_mad_native_banner), adContainer, false);
                        MAdUtil.populateNativeBanner(view, nativeAd, attributes, this);
                    } else {
                        view = (NativeAdView) inflater.inflate(MAdUtil.getLayoutId(attributes, R.layout.ap_ad_mad_native_large, R.layout.ap_ad_mad_native_large_horizontal), adContainer, false);
                        MAdUtil.populateNative(view, nativeAd, attributes, this);
                    }
                }
                // Null only when a banner arrives with no view; the container is then left as it
                // was.
                if (view != null) {
                    // Clearing first keeps a single ad in the container when it is filled again.
                    adContainer.removeAllViews();
                    adContainer.addView(view);
                    adContainer.setVisibility(View.VISIBLE);
                }
            }
            NAListenerHelper.setNAdLoadedListener(AdEnum.MAD, adContainer, nativeAd, listener);
        } catch (Throwable throwable) {
            NAListenerHelper.setNAdErrorListener(AdEnum.MAD, isFromCache, adContainer,
                    ErrorMessageFormatter.format(throwable, new StringBuilder("MAD: ")), listener);
        }
    }

    @Override
    public void onMAdError(String errorMessage) {
        // Keeps the same "MAD: " prefix as the error built in the catch block above.
        NAListenerHelper.setNAdErrorListener(AdEnum.MAD, isFromCache, adContainer, "MAD: " + errorMessage, listener);
    }

    @Override
    public void onMAdClicked() {
        NAListenerHelper.setNAdClickedListener(AdEnum.MAD, adContainer, listener);
    }
}
