/*
 * Wraps the custom_ad_setting_shimmer_native layout, whose root is a FrameLayout and which exposes
 * no child views. Inflation passes the new root to bind, which only null-checks and casts it, so
 * getRoot returns that same view.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class CustomAdSettingShimmerNativeBinding implements ViewBinding
{
    @NonNull
    private final FrameLayout rootView;
    
    private CustomAdSettingShimmerNativeBinding(@NonNull final FrameLayout rootView) {
        this.rootView = rootView;
    }
    
    @NonNull
    public static CustomAdSettingShimmerNativeBinding bind(@NonNull final View view) {
        // No child lookups happen here, so a null view is the only failure reported; a root that
        // is not a FrameLayout fails the cast with ClassCastException.
        if (view != null) {
            return new CustomAdSettingShimmerNativeBinding((FrameLayout)view);
        }
        throw new NullPointerException("rootView");
    }
    
    @NonNull
    public static CustomAdSettingShimmerNativeBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static CustomAdSettingShimmerNativeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.custom_ad_setting_shimmer_native, viewGroup, false);
        // Attaching requires a non-null parent because addView is called on it directly.
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
