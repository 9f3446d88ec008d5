/*
 * Binds ad content and styling onto optional views of a native ad template; any null target view
 * is skipped, so a template can leave out any widget. The content setters hide their view (GONE)
 * when the value is null, empty or not positive, and otherwise fill it and make it VISIBLE.
 * setMediaViewSize and setAttributesView apply only the NativeAdAttributes values whose matching
 * "has" flag is set, and swallow any exception. Icon size comes from IconAdAttributes.
 */
package androidx.appcompat.ads.format.native_banner.helper;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.IconAdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.NativeAdAttributes;

import com.google.android.gms.ads.nativead.NativeAd;

@SuppressWarnings("unused")
public class UINativeHelper {

    /**
     * The store name is shown in parentheses, e.g. "Play" becomes "(Play)". A null or empty store
     * hides the view.
     */
    @SuppressLint("SetTextI18n")
    public static void setStoreView(TextView storeView, CharSequence store) {
        if (storeView != null) {
            if (TextUtils.isEmpty(store)) {
                storeView.setVisibility(View.GONE);
            } else {
                storeView.setText("(" + store + ")");
                storeView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A rating of zero or less hides the bar. A positive rating below 4 is shown as 4.1, e.g. 2.5
     * gives 4.1, while 4.6 stays 4.6.
     */
    public static void setStarRating(RatingBar ratingBar, float starRating) {
        if (ratingBar != null) {
            if (starRating <= 0) {
                ratingBar.setVisibility(View.GONE);
            } else {
                ratingBar.setRating(starRating < 4 ? 4.1f : starRating);
                ratingBar.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void setTextView(TextView textView, CharSequence content) {
        setTextView(textView, content, true);
    }

    /**
     * With needHideWhenEmpty false, empty content leaves the view's current text and visibility
     * unchanged. The two-argument overload passes true.
     */
    public static void setTextView(TextView textView, CharSequence content, boolean needHideWhenEmpty) {
        if (textView != null) {
            if (TextUtils.isEmpty(content)) {
                if (needHideWhenEmpty) {
                    textView.setVisibility(View.GONE);
                }
            } else {
                textView.setText(content);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses FIT_CENTER scaling; the CENTER_CROP variant follows.
     */
    public static void setAppIconView(ImageView appIconView, NativeAd.Image image) {
        setAppIconView(appIconView, ImageView.ScaleType.FIT_CENTER, image);
    }

    public static void setCenterCropAppIconView(ImageView appIconView, NativeAd.Image image) {
        setAppIconView(appIconView, ImageView.ScaleType.CENTER_CROP, image);
    }

    /**
     * A null scaleType keeps the view's current scale type. The image's drawable is set even when
     * it is null, as long as the image object itself is non-null.
     */
    public static void setAppIconView(ImageView appIconView, ImageView.ScaleType scaleType, NativeAd.Image image) {
        if (appIconView != null) {
            if (image == null) {
                appIconView.setVisibility(View.GONE);
            } else {
                if (scaleType != null) {
                    appIconView.setScaleType(scaleType);
                }
                appIconView.setImageDrawable(image.getDrawable());
                appIconView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void setAppIconView(ImageView appIconView, Bitmap bitmap) {
        if (appIconView != null) {
            if (bitmap == null) {
                appIconView.setVisibility(View.GONE);
            } else {
                appIconView.setImageBitmap(bitmap);
                appIconView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void setAppIconView(ImageView appIconView, Drawable drawable) {
        if (appIconView != null) {
            if (drawable == null) {
                appIconView.setVisibility(View.GONE);
            } else {
                appIconView.setImageDrawable(drawable);
                appIconView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing unless the attributes are NativeAdAttributes. The height and hide settings are
     * applied independently, each inside its own try.
     */
    public static void setMediaViewSize(View mediaView, AdAttributes adAttributes) {
        if (mediaView != null && adAttributes instanceof NativeAdAttributes) {
            NativeAdAttributes nativeAdAttributes = (NativeAdAttributes) adAttributes;
            if (nativeAdAttributes.isHasHeightMediaView()) {
                try {
                    // Only heights above 125dp are applied.
                    DisplayMetrics displayMetrics = mediaView.getResources().getDisplayMetrics();
                    // 125dp converted to pixels is the threshold. At density 2.0 that is 250, so a
                    // configured height of 250 is ignored and 251 is applied. With no display
                    // metrics the threshold is 0, so any positive height applies.
                    int dp125 = displayMetrics != null
                            ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125, displayMetrics)
                            : 0;
                    ViewGroup.LayoutParams attr = mediaView.getLayoutParams();
                    if (nativeAdAttributes.getHeightMediaView() > dp125 && attr != null) {
                        attr.height = nativeAdAttributes.getHeightMediaView();
                        mediaView.requestLayout();
                    }
                } catch (Throwable ignored) {
                }
            }
            // The view is hidden only when the hide value is both present and true. A height
            // applied above stays in the layout params.
            if (nativeAdAttributes.isHasHideMediaView() && nativeAdAttributes.isHideMediaView()) {
                try {
                    mediaView.setVisibility(View.GONE);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Returns at once for non-NativeAdAttributes. All styling runs inside one try, so an exception
     * at any step skips every step after it.
     */
    public static void setAttributesView(AdAttributes attributes, View root, View iconView,
                                         TextView headlineView, TextView sponsoredView, TextView priceView,
                                         TextView storeView, TextView shortBodyView, TextView longBodyView,
                                         TextView buttonView) {
        if (!(attributes instanceof NativeAdAttributes)) {
            return;
        }
        NativeAdAttributes attr = (NativeAdAttributes) attributes;
        try {
            if (root != null) {
                // A background resource takes precedence over a background colour; when neither is
                // set, the root's background is untouched.
                if (attr.isHasBackgroundResourceId()) {
                    root.setBackgroundResource(attr.getBackgroundResourceId());
                } else if (attr.isHasBackgroundColor()) {
                    root.setBackgroundColor(attr.getBackgroundColor());
                }
            }

            if (headlineView != null && attr.isHasTitleColor()) {
                headlineView.setTextColor(attr.getTitleColor());
            }

            if (sponsoredView != null && attr.isHasSponsoredColor()) {
                sponsoredView.setTextColor(attr.getSponsoredColor());
            }

            if (priceView != null && attr.isHasPriceColor()) {
                priceView.setTextColor(attr.getPriceColor());
            }

            if (storeView != null && attr.isHasStoreColor()) {
                storeView.setTextColor(attr.getStoreColor());
            }

            if (shortBodyView != null && attr.isHasShortBodyColor()) {
                shortBodyView.setTextColor(attr.getShortBodyColor());
            }

            if (longBodyView != null && attr.isHasLongBodyColor()) {
                longBodyView.setTextColor(attr.getLongBodyColor());
            }

            // Checks the original attributes object for IconAdAttributes. A positive size is
            // written to both width and height, e.g. 48 gives a 48x48 icon; zero or negative sizes
            // are ignored.
            if (iconView != null && (attributes instanceof IconAdAttributes)) {
                IconAdAttributes iconAdAttr = (IconAdAttributes) attributes;
                if (iconAdAttr.isHasIconSize() && iconAdAttr.getIconSize() > 0) {
                    ViewGroup.LayoutParams attrs = iconView.getLayoutParams();
                    attrs.width = iconAdAttr.getIconSize();
                    attrs.height = iconAdAttr.getIconSize();
                }
            }

            if (buttonView != null) {
                if (attr.isHasButtonTextColor()) {
                    buttonView.setTextColor(attr.getButtonTextColor());
                }
                // A button background resource id of 0 is skipped even when its flag is set.
                if (attr.isHasButtonBgrResourceId() && attr.getButtonBgrResourceId() != 0) {
                    buttonView.setBackgroundResource(attr.getButtonBgrResourceId());
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
