/*
 * Binds the dialog_notification_request_permission layout, a LinearLayout root with four
 * TextViews, to final fields. bind fetches all four by ID in a fixed order and returns a binding
 * only if each is found; the inflate overloads create the tree and pass it to bind.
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

public final class DialogNotificationRequestPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogButtonNegative;

    @NonNull
    public final TextView dialogButtonPosition;

    @NonNull
    public final TextView dialogMsg;

    @NonNull
    public final TextView dialogTitle;

    /**
     * Private, so instances come only from bind, after all four views have been found.
     */
    private DialogNotificationRequestPermissionBinding(@NonNull LinearLayout rootView,
        @NonNull TextView dialogButtonNegative, @NonNull TextView dialogButtonPosition,
        @NonNull TextView dialogMsg, @NonNull TextView dialogTitle) {
        this.rootView = rootView;
        this.dialogButtonNegative = dialogButtonNegative;
        this.dialogButtonPosition = dialogButtonPosition;
        this.dialogMsg = dialogMsg;
        this.dialogTitle = dialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotificationRequestPermissionBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotificationRequestPermissionBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the returned view is the layout's own root, which
        // bind casts to LinearLayout; attaching is done by the addView below.
        View root = inflater.inflate(R.layout.dialog_notification_request_permission, parent,
            false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotificationRequestPermissionBinding bind(@NonNull View rootView) {
        // id must live outside the labelled block because the failure path after it reads the
        // value left by the last assignment.
        int id;
        missingId: {
            // Search order is dialogButtonNegative, dialogButtonPosition, dialogMsg, dialogTitle,
            // and the first missing one stops the block: if dialogMsg is absent, the exception
            // names dialogMsg and dialogTitle is never checked.
            id = R.id.dialogButtonNegative;
            TextView dialogButtonNegative = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonNegative == null) {
                break missingId;
            }
            id = R.id.dialogButtonPosition;
            TextView dialogButtonPosition = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonPosition == null) {
                break missingId;
            }
            id = R.id.dialogMsg;
            TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
            if (dialogMsg == null) {
                break missingId;
            }
            id = R.id.dialogTitle;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }
            return new DialogNotificationRequestPermissionBinding((LinearLayout) rootView,
                dialogButtonNegative, dialogButtonPosition, dialogMsg, dialogTitle);
        }
        // getResourceName gives the package-qualified name of the ID left in id, which the thrown
        // NullPointerException carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
