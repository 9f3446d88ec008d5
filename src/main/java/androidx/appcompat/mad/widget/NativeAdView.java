/*
 * Wraps a native ad layout, routes clicks on chosen child views to one shared
 * NativeAdClickListener, and forwards lifecycle calls to the MediaView it was last handed.
 * setMediaView both stores that MediaView and fills it from the ad details, so onResume, onPause
 * and onDestroy do nothing until it has been called. redirectUrl is a static helper that sends
 * market links to the store and web links to a browser.
 */
package androidx.appcompat.mad.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.mad.ads.MAdListener;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.utils.PackageUtil;

import java.util.List;

import unnamed.NativeAdClickListener;

public class NativeAdView extends BaseAdView {

    private MediaView mediaView;

    public NativeAdView(Context context) {
        this(context, null);
    }

    public NativeAdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Fills the parent in both dimensions by default.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void redirectUrl(Context context, String landingUrl) {

        // Null or empty URLs open nothing.
        if (TextUtils.isEmpty(landingUrl)) {
            return;
        }

        // Prefix checks are case-sensitive, so any other scheme, or the same schemes written in
        // capitals, opens nothing.
        if (landingUrl.startsWith("market://")) {

            PackageUtil.openMarketWithUrl(context, landingUrl);
        } else if (landingUrl.startsWith("http://") || landingUrl.startsWith("https://")) {

            PackageUtil.openBrowserWithUrl(context, landingUrl);
        }
    }

    public void onResume() {

        if (mediaView != null) {

            mediaView.playPlayer();
        }
    }

    public void onPause() {

        if (mediaView != null) {

            mediaView.pausePlayer();
        }
    }

    public void onDestroy() {

        if (mediaView != null) {

            // Releases the player inside the MediaView; the MediaView itself stays stored here.
            mediaView.releasePlayer();
        }
    }

    public void registerListener(@NonNull List<View> clickableViews, @NonNull NativeMAdDetails nativeAdDetails, @Nullable MAdListener mAdListener) {

        // One listener instance, built with this view, the ad details and the optional
        // MAdListener, serves every clickable view; null entries in the list are skipped.
        NativeAdClickListener clickListener = new NativeAdClickListener(0, this, nativeAdDetails, mAdListener);
        for (View clickableView : clickableViews) {

            if (clickableView != null) {
                clickableView.setOnClickListener(clickListener);
            }
        }
    }

    @Deprecated
    public void setMediaView(@NonNull MediaView mediaView, @Nullable Bitmap coverImg, @NonNull NativeMAdDetails nativeAdDetails) {

        this.mediaView = mediaView;
        mediaView.setMediaView(coverImg, nativeAdDetails);
    }

    public void setMediaView(@NonNull MediaView mediaView, boolean allowLoadImg, @NonNull NativeMAdDetails nativeAdDetails) {

        // Stored before filling, so lifecycle calls reach the same view that was set up.
        this.mediaView = mediaView;
        mediaView.setMediaView(allowLoadImg, nativeAdDetails);
    }
}
