/*
 * Wraps the dialog_upgraded_to_premium layout and exposes its one confirm button as a final
 * text-view field. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * the button up by id and wraps root and button in a new instance, or throws if the button is
 * missing. Nothing else is stored.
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
 * Binds the premium-upgraded dialog and its OK button.
 */
public final class DialogUpgradedToPremiumBinding implements ViewBinding {
    /**
     * The dialog's root, cast in bind to LinearLayout, so the layout root must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogButtonPosition;

    private DialogUpgradedToPremiumBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogButtonPosition) {
        this.rootView = rootView;
        this.dialogButtonPosition = dialogButtonPosition;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpgradedToPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpgradedToPremiumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only lends layout params at inflation; the conditional addView below is the
        // actual attach and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_upgraded_to_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpgradedToPremiumBinding bind(@NonNull View rootView) {
        int id;
        // A single lookup still uses the labelled-block form, so its failure breaks to the shared
        // throw with id set.
        missingId: {
            id = R.id.dialogButtonPosition;
            TextView dialogButtonPosition = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonPosition == null) {
                break missingId;
            }
            return new DialogUpgradedToPremiumBinding((LinearLayout) rootView, dialogButtonPosition);
        }
        // getResourceName gives the readable name of the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
