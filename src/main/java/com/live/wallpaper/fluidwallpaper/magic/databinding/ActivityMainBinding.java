/*
 * Wraps an inflated R.layout.activity_main tree and exposes its ViewPager2, ad container and
 * CustomBottomNavigationView as typed non-null fields. Both inflate overloads end in bind, which
 * looks the three views up in a fixed order; the first one missing aborts the bind with an
 * exception naming it, and no partial binding is returned.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.live.wallpaper.fluidwallpaper.magic.widget.CustomBottomNavigationView;

import com.live.wallpaper.fluidwallpaper.magic.R;

/**
 * Binds the home screen: the tab pager, the bottom ad container and the bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 viewPager2Main;

    @NonNull
    public final FrameAdLayout frameAdContainer;

    @NonNull
    public final CustomBottomNavigationView bottomNavigationViewMain;

    /**
     * Private, so every instance has passed bind's three null checks.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager2Main, @NonNull FrameAdLayout frameAdContainer, @NonNull CustomBottomNavigationView bottomNavigationViewMain) {
        this.rootView = rootView;
        this.viewPager2Main = viewPager2Main;
        this.frameAdContainer = frameAdContainer;
        this.bottomNavigationViewMain = bottomNavigationViewMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated without attaching so parent only lends layout params, and is added
     * afterwards only if attachToParent is true; a null parent with true throws at addView.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides which view the error names when several are absent: with
        // both viewPager2Main and bottomNavigationViewMain missing, only viewPager2Main is
        // reported.
        missingId: {
            id = R.id.viewPager2Main;
            ViewPager2 viewPager2Main = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2Main == null) {
                break missingId;
            }
            id = R.id.frameAdContainer;
            FrameAdLayout frameAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameAdContainer == null) {
                break missingId;
            }
            id = R.id.bottomNavigationViewMain;
            // The view under R.id.bottomNavigationViewMain must be a CustomBottomNavigationView,
            // or the typed assignment throws ClassCastException.
            CustomBottomNavigationView bottomNavigationViewMain = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationViewMain == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityMainBinding((LinearLayout) rootView, viewPager2Main, frameAdContainer, bottomNavigationViewMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
