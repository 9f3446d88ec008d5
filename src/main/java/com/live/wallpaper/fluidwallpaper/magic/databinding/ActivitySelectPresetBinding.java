/*
 * Wraps an inflated R.layout.activity_select_preset tree and exposes its three views as typed,
 * non-null fields. Both inflate overloads end in bind, which checks frameAdContainer, ivBack and
 * rvWallpaper in that order and throws naming the first absent one.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

/**
 * Binds the pick-a-base-preset screen: back, the preset list and the ad slot. Every view must be
 * present under the root (R.layout.activity_select_preset) or bind throws.
 */
public final class ActivitySelectPresetBinding implements ViewBinding {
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

    /**
     * Private; reached only from bind once all three lookups have returned non-null.
     */
    private ActivitySelectPresetBinding(@NonNull LinearLayout rootView,
        @NonNull FrameAdLayout frameAdContainer,
        @NonNull ImageView ivBack,
        @NonNull RecyclerView rvWallpaper) {
        this.rootView = rootView;
        this.frameAdContainer = frameAdContainer;
        this.ivBack = ivBack;
        this.rvWallpaper = rvWallpaper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectPresetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses attachToRoot false so parent only supplies layout params; attachToParent true
     * then calls addView, which throws NullPointerException when parent is null.
     */
    @NonNull
    public static ActivitySelectPresetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_preset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectPresetBinding bind(@NonNull View rootView) {
        int id;
        // A break keeps the id of the failing lookup: if frameAdContainer is missing, id is
        // R.id.frameAdContainer and neither ivBack nor rvWallpaper is looked up.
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
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivitySelectPresetBinding((LinearLayout) rootView, frameAdContainer,
                ivBack, rvWallpaper);
        }
        // Gives a name such as package:id/ivBack for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
