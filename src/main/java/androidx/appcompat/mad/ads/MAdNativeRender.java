/*
 * Inflates native ad views and fills them from a NativeMAdDetails. render picks a layout by
 * NativeType, and a matching populate method looks up the icon, title, body and call-to-action
 * views by id. That method loads images, sets HTML-formatted text and registers the clickable
 * views on the NativeAdView. Failures are reported through MAdListener.onMAdError instead of
 * thrown, and render then returns null or a partly filled view.
 */
package androidx.appcompat.mad.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.R;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.widget.MediaView;
import androidx.appcompat.mad.widget.NativeAdView;
import androidx.appcompat.utils.StringUtil;

import java.io.File;
import java.util.Arrays;

import unnamed.AdCacheUtil;

@SuppressWarnings("all")
public class MAdNativeRender {

    /**
     * Reads a bitmap from the cached file for the url, returning null when the file is absent or
     * decoding fails. On a first failure, such as running out of memory, it requests a garbage
     * collection and tries the decode once more.
     */
    @Deprecated
    public static Bitmap decodeBitmap(@NonNull Context cxt, @NonNull String url) {
        Bitmap bitmap = null;
        File   file   = null;
        try {
            file = AdCacheUtil.getCacheFile(cxt, url);
            if (file.exists()) bitmap = BitmapFactory.decodeFile(file.getPath());
        } catch (Throwable e) {
            System.gc();
            try {
                if (file != null && file.exists())
                    bitmap = BitmapFactory.decodeFile(file.getPath());
            } catch (Throwable ignored) {
            }
        }
        return bitmap;
    }

    /**
     * Uses the small cover instead of the icon only when the layout has a cover view, the ad is
     * adaptive, and AdCacheUtil reports the small cover as cached. Otherwise only the icon is
     * loaded and the cover view is left as the layout defines it.
     */
    private static void populateBanner(@NonNull NativeAdView nativeAdView, @NonNull NativeMAdDetails nativeMAdDetails, @Nullable final MAdListener adListener) {
        ImageView imageView = nativeAdView.findViewById(R.id.mad_ad_icon);
        ImageView coverView = nativeAdView.findViewById(R.id.mad_ad_image);
        TextView  titleView = nativeAdView.findViewById(R.id.mad_ad_title);
        TextView  bodyView  = nativeAdView.findViewById(R.id.mad_ad_body);
        TextView  ctaView   = nativeAdView.findViewById(R.id.mad_ad_cta);

        boolean loaded = false;
        // the cover is only used for adaptive ads with a cover image at hand
        if (coverView != null && nativeMAdDetails.isAdaptive())
            loaded = AdCacheUtil.isCached(nativeAdView.getContext(), nativeMAdDetails.getSmallCover());

        if (loaded) {
            // With the icon hidden, the title gets room for up to two lines.
            titleView.setSingleLine(false);
            titleView.setMaxLines(2);
            imageView.setVisibility(View.GONE);
            MAdBitmapWorkerTask.lazyLoadBitmap(nativeMAdDetails.getSmallCover(), coverView);
            // set cta colors
            Drawable drawable = ctaView.getBackground();
            // Turns a filled button into a text-only one: the background's solid color becomes the
            // text color and the background is cleared. Backgrounds that are not a ColorDrawable,
            // or are already transparent, are left unchanged.
            if (drawable instanceof ColorDrawable) {
                int color = ((ColorDrawable) drawable).getColor();
                if (color != Color.TRANSPARENT) {
                    ctaView.setBackgroundColor(Color.TRANSPARENT);
                    ctaView.setTextColor(color);
                }
            }
        } else {
            MAdBitmapWorkerTask.lazyLoadBitmap(nativeMAdDetails.getIcon(), imageView);
        }
        // set title & body & cta
        titleView.setText(nativeMAdDetails.nonTitle() ? StringUtil.fromHtml(nativeMAdDetails.getTitle()) : "");
        bodyView.setText(nativeMAdDetails.nonBody() ? StringUtil.fromHtml(nativeMAdDetails.getBody()) : "");
        if (nativeMAdDetails.nonCta()) ctaView.setText(StringUtil.fromHtml(nativeMAdDetails.getCta()));
        // register clickable view
        nativeAdView.registerListener(Arrays.asList(new View[]{imageView, titleView, ctaView}), nativeMAdDetails, adListener);
    }

    /**
     * Same layout logic as populateBanner, but decodes bitmaps synchronously on the calling thread
     * through decodeBitmap. A null cover result is the signal to fall back to the icon, and it
     * sets the visibility of both image views explicitly.
     */
    @Deprecated
    private static void populateBanner0(@NonNull NativeAdView nativeAdView, @NonNull NativeMAdDetails nativeMAdDetails, @Nullable final MAdListener adListener) {
        Bitmap    bitmap    = null;
        ImageView imageView = nativeAdView.findViewById(R.id.mad_ad_icon);
        ImageView coverView = nativeAdView.findViewById(R.id.mad_ad_image);
        TextView  titleView = nativeAdView.findViewById(R.id.mad_ad_title);
        TextView  bodyView  = nativeAdView.findViewById(R.id.mad_ad_body);
        TextView  ctaView   = nativeAdView.findViewById(R.id.mad_ad_cta);

        if (coverView != null && nativeMAdDetails.isAdaptive())
            bitmap = decodeBitmap(nativeAdView.getContext(), nativeMAdDetails.getSmallCover());

        if (bitmap != null) {
            titleView.setSingleLine(false);
            titleView.setMaxLines(2);
            coverView.setImageBitmap(bitmap);
            coverView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            // set cta colors
            Drawable drawable = ctaView.getBackground();
            if (drawable instanceof ColorDrawable) {
                int color = ((ColorDrawable) drawable).getColor();
                if (color != Color.TRANSPARENT) {
                    ctaView.setBackgroundColor(Color.TRANSPARENT);
                    ctaView.setTextColor(color);
                }
            }
        } else {
            // decodeBitmap may return null here, which leaves the icon view with no image.
            imageView.setImageBitmap(decodeBitmap(nativeAdView.getContext(), nativeMAdDetails.getIcon()));
            imageView.setVisibility(View.VISIBLE);
        }
        // set title & body & cta
        titleView.setText(nativeMAdDetails.nonTitle() ? StringUtil.fromHtml(nativeMAdDetails.getTitle()) : "");
        bodyView.setText(nativeMAdDetails.nonBody() ? StringUtil.fromHtml(nativeMAdDetails.getBody()) : "");
        if (nativeMAdDetails.nonCta()) ctaView.setText(StringUtil.fromHtml(nativeMAdDetails.getCta()));
        // register clickable view
        nativeAdView.registerListener(Arrays.asList(new View[]{imageView, titleView, ctaView}), nativeMAdDetails, adListener);
    }

    /**
     * Always loads the icon. When the layout has a media view, it hands that view to NativeAdView
     * together with whether the full cover is already cached. The media view is also passed in the
     * clickable list.
     */
    private static void populateNative(@NonNull NativeAdView nativeAdView, @NonNull NativeMAdDetails nativeMAdDetails, @Nullable final MAdListener adListener) {
        ImageView imageView = nativeAdView.findViewById(R.id.mad_ad_icon);
        MediaView mediaView = nativeAdView.findViewById(R.id.mad_media_view);
        TextView  titleView = nativeAdView.findViewById(R.id.mad_ad_title);
        TextView  bodyView  = nativeAdView.findViewById(R.id.mad_ad_body);
        TextView  ctaView   = nativeAdView.findViewById(R.id.mad_ad_cta);

        MAdBitmapWorkerTask.lazyLoadBitmap(nativeMAdDetails.getIcon(), imageView);

        if (mediaView != null) {
            boolean loaded = AdCacheUtil.isCached(nativeAdView.getContext(), nativeMAdDetails.getCover());
            nativeAdView.setMediaView(mediaView, loaded, nativeMAdDetails);
        }
        // set title & body & cta
        titleView.setText(nativeMAdDetails.nonTitle() ? StringUtil.fromHtml(nativeMAdDetails.getTitle()) : "");
        bodyView.setText(nativeMAdDetails.nonBody() ? StringUtil.fromHtml(nativeMAdDetails.getBody()) : "");
        if (nativeMAdDetails.nonCta()) ctaView.setText(StringUtil.fromHtml(nativeMAdDetails.getCta()));
        // register clickable view
        nativeAdView.registerListener(Arrays.asList(new View[]{imageView, mediaView, titleView, ctaView}),
                nativeMAdDetails, adListener);
    }

    /**
     * Fills icon, title, body and call-to-action only; no cover or media view is looked up for
     * this type.
     */
    private static void populateNativeBanner(@NonNull NativeAdView nativeAdView, @NonNull NativeMAdDetails nativeMAdDetails, @Nullable final MAdListener adListener) {
        ImageView imageView = nativeAdView.findViewById(R.id.mad_ad_icon);
        TextView  titleView = nativeAdView.findViewById(R.id.mad_ad_title);
        TextView  bodyView  = nativeAdView.findViewById(R.id.mad_ad_body);
        TextView  ctaView   = nativeAdView.findViewById(R.id.mad_ad_cta);

        MAdBitmapWorkerTask.lazyLoadBitmap(nativeMAdDetails.getIcon(), imageView);
        // set title & body & cta
        titleView.setText(nativeMAdDetails.nonTitle() ? StringUtil.fromHtml(nativeMAdDetails.getTitle()) : "");
        bodyView.setText(nativeMAdDetails.nonBody() ? StringUtil.fromHtml(nativeMAdDetails.getBody()) : "");
        if (nativeMAdDetails.nonCta()) ctaView.setText(StringUtil.fromHtml(nativeMAdDetails.getCta()));
        // register clickable view
        nativeAdView.registerListener(Arrays.asList(new View[]{imageView, titleView, ctaView}),
                nativeMAdDetails, adListener);
    }

    /**
     * Inflates with no parent, so the returned view is detached and the caller must add it to a
     * container. A null type is reported as an error and yields null. TYPE_BANNER reaches the
     * default branch and gets the banner layout.
     */
    @Nullable
    public static NativeAdView render(@NonNull Context context, @NonNull NativeMAdDetails nativeMAdDetails, @Nullable NativeType nativeType, @Nullable MAdListener adListener) {
        NativeAdView nativeAdView = null;
        if (nativeType != null) {
            try {
                LayoutInflater inflater = LayoutInflater.from(context);
                if (inflater != null) {
                    switch (nativeType) {
                        case TYPE_NATIVE:
                            nativeAdView = (NativeAdView) inflater.inflate(R.layout.mad_layout_native, null);
                            populateNative(nativeAdView, nativeMAdDetails, adListener);
                            break;
                        case TYPE_NATIVE_BANNER:
                            nativeAdView = (NativeAdView) inflater.inflate(R.layout.mad_layout_native_banner, null);
                            populateNativeBanner(nativeAdView, nativeMAdDetails, adListener);
                            break;
                        default:
                            nativeAdView = (NativeAdView) inflater.inflate(R.layout.mad_layout_banner, null);
                            populateBanner(nativeAdView, nativeMAdDetails, adListener);
                    }
                } else {
                    if (adListener != null) adListener.onMAdError("LayoutInflater is null.");
                }
            } catch (Throwable e) {
                if (adListener != null) adListener.onMAdError(e.getMessage());
            }
        } else {
            if (adListener != null) adListener.onMAdError("NativeType is null.");
        }
        return nativeAdView;
    }
}
