/*
 * Binds the dialog_delete_preset layout, a FrameLayout root holding tvExit and tvSave, to final
 * fields. inflate delegates to bind, which finds both TextViews by ID and returns a binding only
 * when both exist, otherwise throwing with the missing view's resource name.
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

public final class DialogDeletePresetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvSave;

    /**
     * Private constructor: instances come only from bind, after both views are checked non-null.
     */
    private DialogDeletePresetBinding(@NonNull FrameLayout rootView, @NonNull TextView tvExit,
        @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.tvExit = tvExit;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeletePresetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeletePresetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false here; attaching is handled by addView below so that
        // the inflated root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.dialog_delete_preset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeletePresetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvExit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }
            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }
            // Reached only when neither lookup breaks; the cast requires the root to be a
            // FrameLayout.
            return new DialogDeletePresetBinding((FrameLayout) rootView, tvExit, tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
