/*
 * Wraps the custom_ap_ad_item_shimmer_native_banner layout, whose root is a UIConstraintLayout and
 * which exposes no child fields. Both inflate overloads end in bind, which only null-checks and
 * casts the root, so getRoot returns exactly the inflated view.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.layout.UIConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class CustomApAdItemShimmerNativeBannerBinding implements ViewBinding
{
    @NonNull
    private final UIConstraintLayout rootView;
    
    private CustomApAdItemShimmerNativeBannerBinding(@NonNull final UIConstraintLayout rootView) {
        this.rootView = rootView;
    }
    
    @NonNull
    public static CustomApAdItemShimmerNativeBannerBinding bind(@NonNull final View view) {
        // Only the root is checked. A null view throws NullPointerException with the message
        // rootView, and a root of another type fails the cast.
        if (view != null) {
            return new CustomApAdItemShimmerNativeBannerBinding((UIConstraintLayout)view);
        }
        throw new NullPointerException("rootView");
    }
    
    @NonNull
    public static CustomApAdItemShimmerNativeBannerBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static CustomApAdItemShimmerNativeBannerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.custom_ap_ad_item_shimmer_native_banner, viewGroup, false);
        // A true b with a null parent fails at addView, so attaching needs a real parent.
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    @Override
    public UIConstraintLayout getRoot() {
        return this.rootView;
    }
}
