/*
 * Binds the custom_ap_ad_item_pangle_native_banner layout, a PangleNativeAdView root with body,
 * choices, call-to-action, icon and title children exposed as typed fields. It follows the same
 * inflate-then-bind path as the other bindings here: inflation yields the root, bind finds each
 * child under it, and the private constructor stores them. Unlike
 * CustomAdSettingPangleNativeBinding it has no media field, so pangle_ad_media is never searched
 * and its absence does not stop binding.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AdIconView;
import androidx.appcompat.widget.PangleNativeAdView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class CustomApAdItemPangleNativeBannerBinding implements ViewBinding
{
    @NonNull
    private final PangleNativeAdView rootView;
    @NonNull
    public final TextView pangleAdBody;
    @NonNull
    public final FrameLayout pangleAdChoices;
    @NonNull
    public final TextView pangleAdCta;
    @NonNull
    public final AdIconView pangleAdIcon;
    @NonNull
    public final TextView pangleAdTitle;
    
    private CustomApAdItemPangleNativeBannerBinding(@NonNull final PangleNativeAdView rootView, @NonNull final TextView pangleAdBody, @NonNull final FrameLayout pangleAdChoices, @NonNull final TextView pangleAdCta, @NonNull final AdIconView pangleAdIcon, @NonNull final TextView pangleAdTitle) {
        this.rootView = rootView;
        this.pangleAdBody = pangleAdBody;
        this.pangleAdChoices = pangleAdChoices;
        this.pangleAdCta = pangleAdCta;
        this.pangleAdIcon = pangleAdIcon;
        this.pangleAdTitle = pangleAdTitle;
    }
    
    /**
     * Five lookups run in the order body, choices, cta, icon, title and stop at the first that
     * returns null. For example, a missing choices container makes the message end with
     * id/pangle_ad_choices, and cta, icon and title go unsearched.
     */
    @NonNull
    public static CustomApAdItemPangleNativeBannerBinding bind(@NonNull final View view) {
        // id holds the last looked-up view so the error names the missing one
        int id = R.id.pangle_ad_body;
        final TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.pangle_ad_choices;
            final FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.pangle_ad_cta;
                final TextView textView2 = ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.pangle_ad_icon;
                    final AdIconView adIconView = ViewBindings.findChildViewById(view, id);
                    if (adIconView != null) {
                        id = R.id.pangle_ad_title;
                        final TextView textView3 = ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            // The root is cast to PangleNativeAdView; the cast fails with
                            // ClassCastException if the layout's root is another type.
                            return new CustomApAdItemPangleNativeBannerBinding((PangleNativeAdView)view, textView, frameLayout, textView2, adIconView, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static CustomApAdItemPangleNativeBannerBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // With no parent, root layout attributes declared in the XML are not applied during
        // inflation.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static CustomApAdItemPangleNativeBannerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Attach false makes the inflater return the new root rather than the parent, which bind
        // requires. When b is true the parent must be non-null for addView.
        final View inflate = layoutInflater.inflate(R.layout.custom_ap_ad_item_pangle_native_banner, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    @Override
    public PangleNativeAdView getRoot() {
        return this.rootView;
    }
}
