/*
 * Wraps the layout_ad_native_banner layout, whose root is the ad container itself. inflate builds
 * the view and bind turns it into a holder whose two fields refer to one FrameAdLayout. bind looks
 * up no child ids, so the only failures are a null root or a root of the wrong type.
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

public final class LayoutAdNativeBannerBinding implements ViewBinding {
    @NonNull
    private final FrameAdLayout rootView;

    /**
     * This field holds the same instance as rootView, exposed under a public name, because the
     * layout has no separate container child.
     */
    @NonNull
    public final FrameAdLayout frameAdContainer;

    private LayoutAdNativeBannerBinding(@NonNull FrameAdLayout rootView,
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
    public static LayoutAdNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdNativeBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflation from attaching; the addView call below then attaches once,
        // when requested, and throws a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.layout_ad_native_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdNativeBannerBinding bind(@NonNull View rootView) {
        // A null check that throws a NullPointerException with the message rootView for a null
        // argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the inflated root is not a FrameAdLayout.
        FrameAdLayout frameAdContainer = (FrameAdLayout) rootView;

        return new LayoutAdNativeBannerBinding((FrameAdLayout) rootView, frameAdContainer);
    }
}
