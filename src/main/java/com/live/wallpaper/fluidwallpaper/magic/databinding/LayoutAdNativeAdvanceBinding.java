/*
 * Wraps the layout_ad_native_advance layout, whose root serves as the ad container. Unlike the
 * view holders that search by id, bind only checks for null and casts the root. The same
 * FrameAdLayout is then stored twice, once as the root and once as frameAdContainer.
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

public final class LayoutAdNativeAdvanceBinding implements ViewBinding {
    @NonNull
    private final FrameAdLayout rootView;

    /**
     * frameAdContainer refers to the same view as rootView; getRoot and this field return one
     * object.
     */
    @NonNull
    public final FrameAdLayout frameAdContainer;

    private LayoutAdNativeAdvanceBinding(@NonNull FrameAdLayout rootView,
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
    public static LayoutAdNativeAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdNativeAdvanceBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attaching happens only in the branch below, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_ad_native_advance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdNativeAdvanceBinding bind(@NonNull View rootView) {
        // A null argument fails here with a NullPointerException named rootView, not later inside
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root type other than FrameAdLayout throws ClassCastException here, so the layout's
        // root element must keep this type.
        FrameAdLayout frameAdContainer = (FrameAdLayout) rootView;

        return new LayoutAdNativeAdvanceBinding((FrameAdLayout) rootView, frameAdContainer);
    }
}
