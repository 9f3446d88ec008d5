/*
 * Binds the dialog_no_internet layout, whose root is a ConstraintLayout, to two TextViews and a
 * LottieAnimationView from the Lottie library. bind resolves the three children in order and
 * builds the binding only if all are present; inflate just creates the tree and hands it to bind.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.live.wallpaper.fluidwallpaper.magic.R;

public final class DialogNoInternetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dialogButtonOK;

    /**
     * Declared as LottieAnimationView, so the layout element with this ID must be one; a plain
     * ImageView there would fail with ClassCastException during bind.
     */
    @NonNull
    public final LottieAnimationView ivNoInternet;

    @NonNull
    public final TextView tvNoInternet;

    private DialogNoInternetBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView dialogButtonOK, @NonNull LottieAnimationView ivNoInternet,
        @NonNull TextView tvNoInternet) {
        this.rootView = rootView;
        this.dialogButtonOK = dialogButtonOK;
        this.ivNoInternet = ivNoInternet;
        this.tvNoInternet = tvNoInternet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; when attachToParent is true the root is added to parent
     * afterwards, so parent is required in that case and may be null otherwise.
     */
    @NonNull
    public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoInternetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first; a null result breaks out with id naming that view, so if
        // only ivNoInternet is missing the error reports ivNoInternet and tvNoInternet is never
        // searched.
        missingId: {
            id = R.id.dialogButtonOK;
            TextView dialogButtonOK = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonOK == null) {
                break missingId;
            }
            id = R.id.ivNoInternet;
            LottieAnimationView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (ivNoInternet == null) {
                break missingId;
            }
            id = R.id.tvNoInternet;
            TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (tvNoInternet == null) {
                break missingId;
            }
            return new DialogNoInternetBinding((ConstraintLayout) rootView, dialogButtonOK,
                ivNoInternet, tvNoInternet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
