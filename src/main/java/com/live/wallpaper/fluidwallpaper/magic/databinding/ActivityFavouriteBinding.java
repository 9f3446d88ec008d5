/*
 * Wraps an inflated R.layout.activity_favourite tree so callers reach its fragment container
 * through a typed field. Both inflate overloads end in bind, which finds the container once and
 * stores it with the root.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

/**
 * Binds the Favourite host screen, whose only view is the container holding FavouriteFragment.
 * Every view must be present under the root (R.layout.activity_favourite) or bind throws.
 */
public final class ActivityFavouriteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerViewFavourite;

    /**
     * Private, so the only way in is bind, which has already rejected a missing container.
     */
    private ActivityFavouriteBinding(@NonNull FrameLayout rootView,
        @NonNull FragmentContainerView fragmentContainerViewFavourite) {
        this.rootView = rootView;
        this.fragmentContainerViewFavourite = fragmentContainerViewFavourite;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false during inflation, so parent only provides layout params;
     * attachToParent true with a null parent makes addView throw NullPointerException.
     */
    @NonNull
    public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_favourite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFavouriteBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here with id still set to R.id.fragmentContainerViewFavourite,
        // which the code after the block turns into the error.
        missingId: {
            id = R.id.fragmentContainerViewFavourite;
            FragmentContainerView fragmentContainerViewFavourite =
                    ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerViewFavourite == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new ActivityFavouriteBinding((FrameLayout) rootView,
                fragmentContainerViewFavourite);
        }
        // Yields a name such as package:id/fragmentContainerViewFavourite for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
