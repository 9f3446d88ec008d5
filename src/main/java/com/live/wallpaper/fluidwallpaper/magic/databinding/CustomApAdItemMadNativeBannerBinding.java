/*
 * Binds the custom_ap_ad_item_mad_native_banner layout, whose root is a NativeAdView from
 * androidx.appcompat.mad.widget, exposing its body, call-to-action, icon and title views as typed
 * fields. Either inflate overload creates the root and passes it to bind, which resolves all four
 * children before calling the private constructor. A binding exists only when every lookup
 * succeeded, so the four fields are non-null and getRoot returns the bound root.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.widget.NativeAdView;
import androidx.appcompat.widget.AdIconView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class CustomApAdItemMadNativeBannerBinding implements ViewBinding
{
    @NonNull
    private final NativeAdView rootView;
    @NonNull
    public final TextView madAdBody;
    @NonNull
    public final TextView madAdCta;
    @NonNull
    public final AdIconView madAdIcon;
    @NonNull
    public final TextView madAdTitle;
    
    private CustomApAdItemMadNativeBannerBinding(@NonNull final NativeAdView rootView, @NonNull final TextView madAdBody, @NonNull final TextView madAdCta, @NonNull final AdIconView madAdIcon, @NonNull final TextView madAdTitle) {
        this.rootView = rootView;
        this.madAdBody = madAdBody;
        this.madAdCta = madAdCta;
        this.madAdIcon = madAdIcon;
        this.madAdTitle = madAdTitle;
    }
    
    /**
     * Lookups run body, cta, icon, title and stop at the first miss. If body and cta are found but
     * icon is not, the message ends with id/mad_ad_icon and title is never searched.
     */
    @NonNull
    public static CustomApAdItemMadNativeBannerBinding bind(@NonNull final View view) {
        // id holds the last looked-up view so the error names the missing one
        int id = R.id.mad_ad_body;
        final TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.mad_ad_cta;
            final TextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.mad_ad_icon;
                final AdIconView adIconView = ViewBindings.findChildViewById(view, id);
                if (adIconView != null) {
                    id = R.id.mad_ad_title;
                    final TextView textView3 = ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        // The root is cast to NativeAdView only after all four children are found,
                        // so a wrong root type surfaces as ClassCastException rather than as a
                        // missing-view error.
                        return new CustomApAdItemMadNativeBannerBinding((NativeAdView)view, textView, textView2, adIconView, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static CustomApAdItemMadNativeBannerBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static CustomApAdItemMadNativeBannerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Attach false keeps bind working on the inflated root. The b branch adds that root to the
        // parent afterwards and needs the parent to be non-null.
        final View inflate = layoutInflater.inflate(R.layout.custom_ap_ad_item_mad_native_banner, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    @Override
    public NativeAdView getRoot() {
        return this.rootView;
    }
}
