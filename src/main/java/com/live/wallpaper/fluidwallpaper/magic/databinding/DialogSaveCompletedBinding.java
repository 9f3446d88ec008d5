/*
 * Wraps the dialog_save_completed layout so callers reach its title text and OK button as typed,
 * final fields. inflate builds the view tree and hands its root to bind. bind finds the OK button
 * first and then the title, and throws on the first one it cannot find. The binding holds no state
 * beyond these three view references.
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
 * Binds the dialog shown after a preset was saved in create mode, or after the wallpaper was set.
 */
public final class DialogSaveCompletedBinding implements ViewBinding {
    /**
     * Root of the dialog layout; bind casts it to LinearLayout, so a different root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogButtonOK;

    @NonNull
    public final TextView tvTitle;

    private DialogSaveCompletedBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogButtonOK, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dialogButtonOK = dialogButtonOK;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveCompletedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; the attach happens below, and
        // attachToParent with a null parent cannot be used.
        View root = inflater.inflate(R.layout.dialog_save_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSaveCompletedBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before searching, so on a break the error message names
        // exactly the view that was not found.
        missingId: {
            id = R.id.dialogButtonOK;
            TextView dialogButtonOK = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonOK == null) {
                break missingId;
            }
            // Reached only when the OK button exists; if both views are missing, the message names
            // the OK button alone.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new DialogSaveCompletedBinding((LinearLayout) rootView, dialogButtonOK, tvTitle);
        }
        // Builds a readable resource name from the int id so the exception says which layout view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
