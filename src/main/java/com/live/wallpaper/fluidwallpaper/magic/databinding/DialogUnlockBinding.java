/*
 * Wraps the dialog_unlock layout and exposes its five required child views as typed, final fields.
 * inflate inflates the layout and passes the root to bind, which looks up back, preview, title,
 * subscribe and watch-ads in that order. The first view it cannot find stops binding with a
 * NullPointerException naming that id. The instance keeps only these view references and the root,
 * and callers set text, images and listeners through them.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

/**
 * Binds the unlock dialog: the preset thumbnail, its title (set by UnlockDialogConfig) and its back, subscribe and watch-ad buttons.
 */
public final class DialogUnlockBinding implements ViewBinding {
    /**
     * Root of the dialog, cast in bind to LinearLayout, so the layout's root must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so the back control may be any view type in the layout, for example an
     * image or a plain clickable view.
     */
    @NonNull
    public final View ivBack;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView btnSubscribeNow;

    @NonNull
    public final TextView btnWatchAds;

    private DialogUnlockBinding(@NonNull LinearLayout rootView, @NonNull View ivBack, @NonNull ImageView ivPreview, @NonNull TextView tvTitle, @NonNull TextView btnSubscribeNow, @NonNull TextView btnWatchAds) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivPreview = ivPreview;
        this.tvTitle = tvTitle;
        this.btnSubscribeNow = btnSubscribeNow;
        this.btnWatchAds = btnWatchAds;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent and false gives the root params from parent without adding it;
        // addView below adds it only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.dialog_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnlockBinding bind(@NonNull View rootView) {
        int id;
        // One labelled block holds all five lookups; each failure breaks to the shared throw with
        // id naming the view that failed.
        missingId: {
            id = R.id.ivBack;
            View ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            // The lookup order fixes which id the error names: if both back and preview are
            // missing, only back is reported.
            id = R.id.ivPreview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.btnSubscribeNow;
            TextView btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribeNow == null) {
                break missingId;
            }
            // This last lookup runs only after the other four succeed, and the instance is built
            // only when all five are found.
            id = R.id.btnWatchAds;
            TextView btnWatchAds = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchAds == null) {
                break missingId;
            }
            return new DialogUnlockBinding((LinearLayout) rootView, ivBack, ivPreview, tvTitle, btnSubscribeNow, btnWatchAds);
        }
        // Turns the numeric id into its resource name so the exception identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
