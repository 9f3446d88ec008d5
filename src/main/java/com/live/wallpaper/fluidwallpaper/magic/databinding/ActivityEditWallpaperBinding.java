/*
 * Wraps an inflated R.layout.activity_edit_wallpaper tree and exposes its nine views as typed,
 * non-null fields. Both inflate overloads end in bind, which looks the views up one by one in a
 * fixed order and stops at the first that is absent. The instance is immutable: fields are set
 * once by the private constructor, so a caller that needs fresh views must inflate or bind again.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.live.wallpaper.fluidwallpaper.magic.R;
import com.live.wallpaper.fluidwallpaper.magic.widget.FluidSurfaceView;

/**
 * Binds the edit screen: the GL preview, the top bar, the config panel, its bottom navigation and the ad slot.
 */
public final class ActivityEditWallpaperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigationViewConfig;

    @NonNull
    public final TextView btnApply;

    @NonNull
    public final TextView btnBack;

    /**
     * A plain FrameLayout rather than a FragmentContainerView.
     */
    @NonNull
    public final FrameLayout fragmentContainerView;

    /**
     * Typed as FrameAdLayout, so the layout must declare that class for frameAdContainer or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final FrameAdLayout frameAdContainer;

    @NonNull
    public final TextView ivSave;

    @NonNull
    public final TextView ivVisible;

    @NonNull
    public final LinearLayout navigationLayout;

    /**
     * Same type rule: the view under R.id.surfaceView must be a FluidSurfaceView.
     */
    @NonNull
    public final FluidSurfaceView surfaceView;

    /**
     * Takes the views in bind's lookup order; private so that only bind, after all nine null
     * checks, can build an instance.
     */
    private ActivityEditWallpaperBinding(@NonNull FrameLayout rootView, @NonNull BottomNavigationView bottomNavigationViewConfig, @NonNull TextView btnApply, @NonNull TextView btnBack, @NonNull FrameLayout fragmentContainerView, @NonNull FrameAdLayout frameAdContainer, @NonNull TextView ivSave, @NonNull TextView ivVisible, @NonNull LinearLayout navigationLayout, @NonNull FluidSurfaceView surfaceView) {
        this.rootView = rootView;
        this.bottomNavigationViewConfig = bottomNavigationViewConfig;
        this.btnApply = btnApply;
        this.btnBack = btnBack;
        this.fragmentContainerView = fragmentContainerView;
        this.frameAdContainer = frameAdContainer;
        this.ivSave = ivSave;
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
    public static ActivityEditWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent only lends layout params, then adds the root by
     * hand when asked; a null parent with attachToParent true throws NullPointerException at
     * addView.
     */
    @NonNull
    public static ActivityEditWallpaperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditWallpaperBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the first missing view;
        // for example, if bottomNavigationViewConfig and btnApply are found but btnBack is not, id
        // is R.id.btnBack and the later lookups never run.
        missingId: {
            id = R.id.bottomNavigationViewConfig;
            BottomNavigationView bottomNavigationViewConfig = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationViewConfig == null) {
                break missingId;
            }
            id = R.id.btnApply;
            TextView btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }
            id = R.id.btnBack;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.fragmentContainerView;
            FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }
            id = R.id.frameAdContainer;
            FrameAdLayout frameAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameAdContainer == null) {
                break missingId;
            }
            id = R.id.ivSave;
            TextView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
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
            FluidSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeeded; the root must be a FrameLayout or the
            // cast throws.
            return new ActivityEditWallpaperBinding((FrameLayout) rootView, bottomNavigationViewConfig, btnApply, btnBack, fragmentContainerView, frameAdContainer, ivSave, ivVisible, navigationLayout, surfaceView);
        }
        // Turns the id into its full resource name, such as package:id/btnBack, so the
        // NullPointerException tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
