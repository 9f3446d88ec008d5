/*
 * Binds the custom_ap_ad_item_container_native_banner layout: a FrameLayout root whose single
 * required child is a FrameAdLayout exposed as frameAdContainer. Inflation produces the root, bind
 * locates the container beneath it, and the private constructor stores both. As a result the field
 * is non-null once a binding exists.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class CustomApAdItemContainerNativeBannerBinding implements ViewBinding
{
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameAdLayout frameAdContainer;
    
    private CustomApAdItemContainerNativeBannerBinding(@NonNull final FrameLayout rootView, @NonNull final FrameAdLayout frameAdContainer) {
        this.rootView = rootView;
        this.frameAdContainer = frameAdContainer;
    }
    
    @NonNull
    public static CustomApAdItemContainerNativeBannerBinding bind(@NonNull final View view) {
        // Only one ID is searched. If no FrameAdLayout with it exists under the view, the thrown
        // message names frameAdContainer and no binding is built.
        final int id = R.id.frameAdContainer;
        final FrameAdLayout frameAdLayout = ViewBindings.findChildViewById(view, id);
        if (frameAdLayout != null) {
            // The root cast assumes a FrameLayout; another root type raises ClassCastException.
            return new CustomApAdItemContainerNativeBannerBinding((FrameLayout)view, frameAdLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static CustomApAdItemContainerNativeBannerBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static CustomApAdItemContainerNativeBannerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.custom_ap_ad_item_container_native_banner, viewGroup, false);
        // Attaching needs a non-null parent, as addView is called on it directly.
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
