/*
 * Wraps the layout_ad_banner layout, whose root is itself the ad container. bind performs no child
 * lookups and stores the same FrameAdLayout as both rootView and frameAdContainer. inflate and
 * bind are the only ways to create an instance.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class LayoutAdBannerBinding implements ViewBinding {
    @NonNull
    private final FrameAdLayout rootView;

    /**
     * This field holds the same object as rootView, so content added here is added directly to the
     * root.
     */
    @NonNull
    public final FrameAdLayout frameAdContainer;

    private LayoutAdBannerBinding(@NonNull FrameAdLayout rootView,
                                 @NonNull FrameAdLayout frameAdContainer) {
        this.rootView = rootView;
        this.frameAdContainer = frameAdContainer;
    }

    @Override
    @NonNull
    public FrameAdLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdBannerBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's LayoutParams; addView below attaches when asked and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_ad_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdBannerBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException with the message rootView before the cast is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the inflated root is not a FrameAdLayout.
        FrameAdLayout frameAdContainer = (FrameAdLayout) rootView;

        return new LayoutAdBannerBinding((FrameAdLayout) rootView, frameAdContainer);
    }
}
