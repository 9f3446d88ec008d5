/*
 * Binds the custom_alert_dialog_title layout, a LinearLayout root holding one TextView exposed as
 * dialogTitle. Inflation hands the new root to bind, which looks the title up under it. The
 * binding is built only when the title is found, so dialogTitle is never null afterwards.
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

public final class CustomAlertDialogTitleBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView dialogTitle;
    
    private CustomAlertDialogTitleBinding(@NonNull final LinearLayout rootView, @NonNull final TextView dialogTitle) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
    }
    
    @NonNull
    public static CustomAlertDialogTitleBinding bind(@NonNull final View view) {
        // With a single lookup the ID never changes, so a failure always reports the dialogTitle
        // resource name.
        final int id = R.id.dialogTitle;
        final TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new CustomAlertDialogTitleBinding((LinearLayout)view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static CustomAlertDialogTitleBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static CustomAlertDialogTitleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // The parent only supplies layout parameters here. The view is attached by hand below, so
        // bind receives the LinearLayout root and not the parent.
        final View inflate = layoutInflater.inflate(R.layout.custom_alert_dialog_title, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
