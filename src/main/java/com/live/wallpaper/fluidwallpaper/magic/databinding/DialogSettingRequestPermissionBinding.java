/*
 * Wraps the dialog_setting_request_permission layout and gives callers its negative and positive
 * buttons as final text-view fields. inflate builds the layout and forwards the root to bind,
 * which looks up the negative button and then the positive one. Binding either succeeds with both
 * views or throws. No state is kept beyond the three view references, so one binding belongs to
 * one inflated view tree.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

/**
 * Binds the dialog that sends the user to the app's settings to grant a permission.
 */
public final class DialogSettingRequestPermissionBinding implements ViewBinding {
    /**
     * Root view, cast to LinearLayout in bind; a different root element type would throw
     * ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogButtonNegative;

    @NonNull
    public final TextView dialogButtonPosition;

    private DialogSettingRequestPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogButtonNegative, @NonNull TextView dialogButtonPosition) {
        this.rootView = rootView;
        this.dialogButtonNegative = dialogButtonNegative;
        this.dialogButtonPosition = dialogButtonPosition;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSettingRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSettingRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The optional parent supplies layout params for the root; attaching is done separately,
        // so passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_setting_request_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSettingRequestPermissionBinding bind(@NonNull View rootView) {
        int id;
        // All lookup failures jump out of this labelled block to one throw, and id is reassigned
        // before each lookup so it always names the view being searched.
        missingId: {
            id = R.id.dialogButtonNegative;
            TextView dialogButtonNegative = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonNegative == null) {
                break missingId;
            }
            // Searched only after the negative button is found; with both missing, the message
            // reports the negative button.
            id = R.id.dialogButtonPosition;
            TextView dialogButtonPosition = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonPosition == null) {
                break missingId;
            }
            return new DialogSettingRequestPermissionBinding((LinearLayout) rootView, dialogButtonNegative, dialogButtonPosition);
        }
        // Converts the int id into a readable resource name so the crash message points at the
        // layout view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
