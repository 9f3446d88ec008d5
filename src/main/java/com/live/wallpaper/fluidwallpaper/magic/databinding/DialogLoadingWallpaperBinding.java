/*
 * Binds the dialog_loading_wallpaper layout, a LinearLayout root, to four views: two TextViews, a
 * FrameAdLayout and the custom ProgressBarView. Construction goes inflate then bind, and bind
 * returns only when all four IDs resolve; because the fields are final, every public field stays
 * non-null for the binding's lifetime.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;
import com.live.wallpaper.fluidwallpaper.magic.widget.ProgressBarView;

public final class DialogLoadingWallpaperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogButtonPosition;

    /**
     * Typed as FrameAdLayout, so the view under this ID in the layout must be that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final FrameAdLayout frameAdContainer;

    @NonNull
    public final ProgressBarView progressBar;

    @NonNull
    public final TextView tvTitle;

    private DialogLoadingWallpaperBinding(@NonNull LinearLayout rootView,
        @NonNull TextView dialogButtonPosition, @NonNull FrameAdLayout frameAdContainer,
        @NonNull ProgressBarView progressBar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dialogButtonPosition = dialogButtonPosition;
        this.frameAdContainer = frameAdContainer;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller must add getRoot to a
        // container or dialog itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingWallpaperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingWallpaperBinding bind(@NonNull View rootView) {
        // id records the ID being searched; on a break it still holds the first missing one. For
        // example, if dialogButtonPosition and frameAdContainer resolve but progressBar does not,
        // tvTitle is skipped and the message names progressBar.
        int id;
        missingId: {
            id = R.id.dialogButtonPosition;
            TextView dialogButtonPosition = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonPosition == null) {
                break missingId;
            }
            id = R.id.frameAdContainer;
            FrameAdLayout frameAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameAdContainer == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new DialogLoadingWallpaperBinding((LinearLayout) rootView, dialogButtonPosition,
                frameAdContainer, progressBar, tvTitle);
        }
        // The resource name lookup runs only on the failure path, so a successful bind builds no
        // message string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
