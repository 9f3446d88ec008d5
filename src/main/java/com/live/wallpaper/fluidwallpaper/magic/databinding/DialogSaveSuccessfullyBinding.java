/*
 * Wraps the dialog_save_successfully layout and exposes its Apply and Exit text views as final
 * fields. Either inflate overload inflates the layout and calls bind. bind checks for Apply first
 * and then Exit, and returns an instance only when both are found. A missing view ends in a
 * NullPointerException that carries its resource name.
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
 * Binds the dialog shown after a preset was saved in edit mode: Exit or Apply.
 */
public final class DialogSaveSuccessfullyBinding implements ViewBinding {
    /**
     * Root view cast to LinearLayout in bind, so the layout's root element must be a LinearLayout
     * or binding fails.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView tvExit;

    private DialogSaveSuccessfullyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvApply, @NonNull TextView tvExit) {
        this.rootView = rootView;
        this.tvApply = tvApply;
        this.tvExit = tvExit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false here keeps the inflater from adding the view, while parent still
        // gives it layout params; the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.dialog_save_successfully, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSaveSuccessfullyBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that fails breaks to the shared throw below, with id set to the failing
        // lookup's id.
        missingId: {
            id = R.id.tvApply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }
            // Checked only after Apply was found, so when both are absent the error names Apply.
            id = R.id.tvExit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }
            return new DialogSaveSuccessfullyBinding((LinearLayout) rootView, tvApply, tvExit);
        }
        // Resolves the numeric id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
