/*
 * Binds the custom_ad_setting_pangle_native layout so callers reach its six ad child views through
 * typed final fields instead of repeated lookups. Either inflate overload creates the layout and
 * passes the new root to bind. bind finds every child, casts the root to PangleNativeAdView and
 * builds the binding through the private constructor. A binding exists only once all six children
 * are found, so each public field is non-null for its lifetime, and getRoot returns the view that
 * was bound.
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

public final class CustomAdSettingPangleNativeBinding implements ViewBinding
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
    public final FrameLayout pangleAdMedia;
    @NonNull
    public final TextView pangleAdTitle;
    
    private CustomAdSettingPangleNativeBinding(@NonNull final PangleNativeAdView rootView, @NonNull final TextView pangleAdBody, @NonNull final FrameLayout pangleAdChoices, @NonNull final TextView pangleAdCta, @NonNull final AdIconView pangleAdIcon, @NonNull final FrameLayout pangleAdMedia, @NonNull final TextView pangleAdTitle) {
        this.rootView = rootView;
        this.pangleAdBody = pangleAdBody;
        this.pangleAdChoices = pangleAdChoices;
        this.pangleAdCta = pangleAdCta;
        this.pangleAdIcon = pangleAdIcon;
        this.pangleAdMedia = pangleAdMedia;
        this.pangleAdTitle = pangleAdTitle;
    }
    
    /**
     * Lookups run in the fixed order body, choices, cta, icon, media, title and stop at the first
     * miss. For example, if body and choices exist but cta does not, the message ends with
     * id/pangle_ad_cta and the last three are never searched.
     */
    @NonNull
    public static CustomAdSettingPangleNativeBinding bind(@NonNull final View view) {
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
                        id = R.id.pangle_ad_media;
                        final FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, id);
                        if (frameLayout2 != null) {
                            id = R.id.pangle_ad_title;
                            final TextView textView3 = ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                // The cast assumes the bound view is itself a PangleNativeAdView;
                                // any other root type fails here with ClassCastException after all
                                // children were found.
                                return new CustomAdSettingPangleNativeBinding((PangleNativeAdView)view, textView, frameLayout, textView2, adIconView, frameLayout2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static CustomAdSettingPangleNativeBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflating with a null parent means the root's layout attributes from the XML are not
        // turned into layout parameters.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static CustomAdSettingPangleNativeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Attach is false so the inflater returns the new root rather than the parent, which bind
        // needs. The parent is used only to build layout parameters.
        final View inflate = layoutInflater.inflate(R.layout.custom_ad_setting_pangle_native, viewGroup, false);
        // When b is true the parent must be non-null, since addView is called on it directly.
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
