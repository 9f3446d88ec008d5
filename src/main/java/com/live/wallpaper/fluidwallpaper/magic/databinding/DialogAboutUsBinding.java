/*
 * Gives typed access to the views of the dialog_about_us layout, whose root is a FrameLayout
 * holding two TextViews. inflate builds the tree and passes it to bind, which looks up each child
 * and either returns a binding holding all of them or throws, so no instance ever has a missing
 * view.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class DialogAboutUsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView dialogButtonPosition;

    @NonNull
    public final TextView tvAppVersion;

    private DialogAboutUsBinding(@NonNull FrameLayout rootView,
        @NonNull TextView dialogButtonPosition, @NonNull TextView tvAppVersion) {
        this.rootView = rootView;
        this.dialogButtonPosition = dialogButtonPosition;
        this.tvAppVersion = tvAppVersion;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the returned view for bind; attaching is done
        // by hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAboutUsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break leaves it naming the first absent view: if
        // tvAppVersion alone is missing, the message carries its resource name.
        missingId: {
            id = R.id.dialogButtonPosition;
            TextView dialogButtonPosition = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonPosition == null) {
                break missingId;
            }
            id = R.id.tvAppVersion;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }
            return new DialogAboutUsBinding((FrameLayout) rootView, dialogButtonPosition,
                tvAppVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
