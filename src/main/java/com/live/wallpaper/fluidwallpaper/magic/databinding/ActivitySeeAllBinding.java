/*
 * Wraps an inflated R.layout.activity_see_all tree and exposes its four views as typed, non-null
 * fields. Both inflate overloads end in bind, which finds the views in a fixed order and either
 * builds the binding or throws naming the first that is absent.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

/**
 * Binds the see-all screen: back, the filter's title, the preset list and the ad slot. Every view
 * must be present under the root (R.layout.activity_see_all) or bind throws.
 */
public final class ActivitySeeAllBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameAdLayout frameAdContainer;

    @NonNull
    public final ImageView ivBack;

    /**
     * bind only checks that this RecyclerView exists; it sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvWallpaper;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind after its four null checks.
     */
    private ActivitySeeAllBinding(@NonNull LinearLayout rootView,
        @NonNull FrameAdLayout frameAdContainer,
        @NonNull ImageView ivBack,
        @NonNull RecyclerView rvWallpaper,
        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.frameAdContainer = frameAdContainer;
        this.ivBack = ivBack;
        this.rvWallpaper = rvWallpaper;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySeeAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false during inflation, so parent only gives layout params; with
     * attachToParent true a null parent makes addView throw NullPointerException.
     */
    @NonNull
    public static ActivitySeeAllBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_see_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeeAllBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when frameAdContainer and ivBack are found but
        // rvWallpaper is not, the break leaves id as R.id.rvWallpaper and tvTitle is never looked
        // up.
        missingId: {
            id = R.id.frameAdContainer;
            FrameAdLayout frameAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameAdContainer == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.rvWallpaper;
            RecyclerView rvWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (rvWallpaper == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivitySeeAllBinding((LinearLayout) rootView, frameAdContainer, ivBack,
                rvWallpaper, tvTitle);
        }
        // Produces a name such as package:id/rvWallpaper for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
