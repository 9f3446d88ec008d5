/*
 * Binds the dialog_billing_error layout, a LinearLayout root with two TextViews, to final fields.
 * Both inflate overloads end in bind, which can also be called on a tree inflated elsewhere; the
 * one-argument overload inflates with no parent and no attachment.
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

public final class DialogBillingErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogButtonPosition;

    @NonNull
    public final TextView tvDescription;

    private DialogBillingErrorBinding(@NonNull LinearLayout rootView,
        @NonNull TextView dialogButtonPosition, @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.dialogButtonPosition = dialogButtonPosition;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBillingErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBillingErrorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_billing_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBillingErrorBinding bind(@NonNull View rootView) {
        // Lookups run in field order inside the labelled block; the first null breaks out with id
        // still holding that view's ID, which getResourceName turns into a readable name for the
        // exception. With dialogButtonPosition missing, tvDescription is never searched.
        int id;
        missingId: {
            id = R.id.dialogButtonPosition;
            TextView dialogButtonPosition = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonPosition == null) {
                break missingId;
            }
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so bind only accepts a tree whose top element is
            // that type; anything else fails with ClassCastException.
            return new DialogBillingErrorBinding((LinearLayout) rootView, dialogButtonPosition,
                tvDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
