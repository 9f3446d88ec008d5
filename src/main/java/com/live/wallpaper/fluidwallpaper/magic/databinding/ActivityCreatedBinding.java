/*
 * Wraps an inflated R.layout.activity_created tree so callers reach its fragment container through
 * a typed field. Both inflate overloads end in bind, which looks the container up once and keeps
 * it with the root for the binding's lifetime.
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
 * Binds the Created host screen, whose only view is the container holding CreatedFragment. Every
 * view must be present under the root (R.layout.activity_created) or bind throws.
 */
public final class ActivityCreatedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerViewCreated;

    /**
     * Private, so instances only come from bind after its null check.
     */
    private ActivityCreatedBinding(@NonNull FrameLayout rootView,
        @NonNull FragmentContainerView fragmentContainerViewCreated) {
        this.rootView = rootView;
        this.fragmentContainerViewCreated = fragmentContainerViewCreated;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation passes attachToRoot false, so parent only supplies layout params; with
     * attachToParent true, parent must be non-null or addView throws.
     */
    @NonNull
    public static ActivityCreatedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_created, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreatedBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block leaves id naming the view that was not found.
        missingId: {
            id = R.id.fragmentContainerViewCreated;
            FragmentContainerView fragmentContainerViewCreated =
                    ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerViewCreated == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a FrameLayout.
            return new ActivityCreatedBinding((FrameLayout) rootView, fragmentContainerViewCreated);
        }
        // The full resource name, such as package:id/fragmentContainerViewCreated, goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
