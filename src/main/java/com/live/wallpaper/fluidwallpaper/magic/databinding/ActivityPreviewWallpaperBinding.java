/*
 * Wraps an inflated R.layout.activity_preview_wallpaper tree and exposes its nine views as typed,
 * non-null fields set once in the private constructor. Both inflate overloads end in bind, which
 * looks each view up in a fixed order and throws at the first absent one, so a binding either has
 * every view or is not made.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;
import com.live.wallpaper.fluidwallpaper.magic.widget.FluidSurfaceView;

/**
 * Binds the preview screen: the GL preview, the top bar, the action row and the ad slot.
 */
public final class ActivityPreviewWallpaperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView btnSetWallpaper;

    @NonNull
    public final FrameLayout frameActionLayout;

    @NonNull
    public final FrameAdLayout frameAdContainer;

    @NonNull
    public final TextView ivEditWallpaper;

    /**
     * The one ImageView among these controls, while the other buttons are TextViews, so the layout
     * must declare an ImageView or subclass for R.id.ivFavourite or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ImageView ivFavourite;

    @NonNull
    public final TextView ivVisible;

    @NonNull
    public final LinearLayout navigationLayout;

    @NonNull
    public final FluidSurfaceView surfaceView;

    /**
     * Arguments follow bind's lookup order; private so only bind, after all nine checks,
     * constructs it.
     */
    private ActivityPreviewWallpaperBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnSetWallpaper, @NonNull FrameLayout frameActionLayout, @NonNull FrameAdLayout frameAdContainer, @NonNull TextView ivEditWallpaper, @NonNull ImageView ivFavourite, @NonNull TextView ivVisible, @NonNull LinearLayout navigationLayout, @NonNull FluidSurfaceView surfaceView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSetWallpaper = btnSetWallpaper;
        this.frameActionLayout = frameActionLayout;
        this.frameAdContainer = frameAdContainer;
        this.ivEditWallpaper = ivEditWallpaper;
        this.ivFavourite = ivFavourite;
        this.ivVisible = ivVisible;
        this.navigationLayout = navigationLayout;
        this.surfaceView = surfaceView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent only provides layout params, then adds the root
     * itself when attachToParent is true; that path needs a non-null parent, otherwise addView
     * throws NullPointerException.
     */
    @NonNull
    public static ActivityPreviewWallpaperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_preview_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewWallpaperBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id naming the missing view; for
        // example, with btnBack and btnSetWallpaper present but frameActionLayout absent, id is
        // R.id.frameActionLayout and the six later lookups are skipped.
        missingId: {
            id = R.id.btnBack;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnSetWallpaper;
            TextView btnSetWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (btnSetWallpaper == null) {
                break missingId;
            }
            id = R.id.frameActionLayout;
            FrameLayout frameActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameActionLayout == null) {
                break missingId;
            }
            id = R.id.frameAdContainer;
            FrameAdLayout frameAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameAdContainer == null) {
                break missingId;
            }
            id = R.id.ivEditWallpaper;
            TextView ivEditWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (ivEditWallpaper == null) {
                break missingId;
            }
            id = R.id.ivFavourite;
            ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
            if (ivFavourite == null) {
                break missingId;
            }
            id = R.id.ivVisible;
            TextView ivVisible = ViewBindings.findChildViewById(rootView, id);
            if (ivVisible == null) {
                break missingId;
            }
            id = R.id.navigationLayout;
            LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
            if (navigationLayout == null) {
                break missingId;
            }
            id = R.id.surfaceView;
            // The view under R.id.surfaceView must be a FluidSurfaceView, or the typed assignment
            // throws ClassCastException rather than NullPointerException.
            FluidSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }
            // The root must be a FrameLayout for this cast; any other root type throws
            // ClassCastException.
            return new ActivityPreviewWallpaperBinding((FrameLayout) rootView, btnBack, btnSetWallpaper, frameActionLayout, frameAdContainer, ivEditWallpaper, ivFavourite, ivVisible, navigationLayout, surfaceView);
        }
        // A name such as package:id/frameActionLayout goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
