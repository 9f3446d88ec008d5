/*
 * Binds the dialog_color_picker layout to thirteen final view fields under a UILinearLayout root,
 * including the custom ColorView, SliderView and TargetView widgets. inflate creates the tree and
 * delegates to bind, which resolves every child by ID in a fixed order and returns a binding only
 * when all thirteen are found. Callers read the public fields directly and reach the root through
 * getRoot.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.layout.UILinearLayout;
import androidx.appcompat.widget.view.UIView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;
import com.live.wallpaper.fluidwallpaper.magic.colorpicker.ColorView;
import com.live.wallpaper.fluidwallpaper.magic.colorpicker.SliderView;
import com.live.wallpaper.fluidwallpaper.magic.colorpicker.TargetView;

public final class DialogColorPickerBinding implements ViewBinding {
    @NonNull
    private final UILinearLayout rootView;

    @NonNull
    public final TargetView alphaCursor;

    @NonNull
    public final SliderView alphaOverlay;

    @NonNull
    public final TextView flExit;

    @NonNull
    public final TextView flOk;

    @NonNull
    public final TargetView hueCursor;

    @NonNull
    public final UIView imgAlpha;

    @NonNull
    public final ImageView imgTarget;

    /**
     * llSetup has the same type as the root but is a separate child found by ID;
     * ViewBindings.findChildViewById searches only the views below the root, never the root
     * itself.
     */
    @NonNull
    public final UILinearLayout llSetup;

    @NonNull
    public final RelativeLayout rlAlpha;

    @NonNull
    public final RelativeLayout rlHue;

    @NonNull
    public final RelativeLayout viewContainer;

    @NonNull
    public final SliderView viewHue;

    @NonNull
    public final ColorView viewSatBri;

    /**
     * Private so that bind is the only way to build an instance, which guarantees every field was
     * checked non-null; the parameter order matches the field order and the call at the end of
     * bind.
     */
    private DialogColorPickerBinding(@NonNull UILinearLayout rootView,
        @NonNull TargetView alphaCursor, @NonNull SliderView alphaOverlay, @NonNull TextView flExit,
        @NonNull TextView flOk, @NonNull TargetView hueCursor, @NonNull UIView imgAlpha,
        @NonNull ImageView imgTarget, @NonNull UILinearLayout llSetup,
        @NonNull RelativeLayout rlAlpha, @NonNull RelativeLayout rlHue,
        @NonNull RelativeLayout viewContainer, @NonNull SliderView viewHue,
        @NonNull ColorView viewSatBri) {
        this.rootView = rootView;
        this.alphaCursor = alphaCursor;
        this.alphaOverlay = alphaOverlay;
        this.flExit = flExit;
        this.flOk = flOk;
        this.hueCursor = hueCursor;
        this.imgAlpha = imgAlpha;
        this.imgTarget = imgTarget;
        this.llSetup = llSetup;
        this.rlAlpha = rlAlpha;
        this.rlHue = rlHue;
        this.viewContainer = viewContainer;
        this.viewHue = viewHue;
        this.viewSatBri = viewSatBri;
    }

    @Override
    @NonNull
    public UILinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root, not parent, comes back; parent.addView then
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogColorPickerBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block because it must survive the break: each step
        // assigns it before searching, so after a break it holds the ID of the first view not
        // found.
        int id;
        missingId: {
            // Lookups go in field order and stop at the first miss: with alphaCursor and
            // alphaOverlay present but flExit absent, the block exits at the flExit check, the
            // remaining ten views are never searched, and the exception names flExit.
            id = R.id.alphaCursor;
            TargetView alphaCursor = ViewBindings.findChildViewById(rootView, id);
            if (alphaCursor == null) {
                break missingId;
            }
            id = R.id.alphaOverlay;
            SliderView alphaOverlay = ViewBindings.findChildViewById(rootView, id);
            if (alphaOverlay == null) {
                break missingId;
            }
            id = R.id.flExit;
            TextView flExit = ViewBindings.findChildViewById(rootView, id);
            if (flExit == null) {
                break missingId;
            }
            id = R.id.flOk;
            TextView flOk = ViewBindings.findChildViewById(rootView, id);
            if (flOk == null) {
                break missingId;
            }
            id = R.id.hueCursor;
            TargetView hueCursor = ViewBindings.findChildViewById(rootView, id);
            if (hueCursor == null) {
                break missingId;
            }
            id = R.id.imgAlpha;
            UIView imgAlpha = ViewBindings.findChildViewById(rootView, id);
            if (imgAlpha == null) {
                break missingId;
            }
            id = R.id.imgTarget;
            ImageView imgTarget = ViewBindings.findChildViewById(rootView, id);
            if (imgTarget == null) {
                break missingId;
            }
            id = R.id.llSetup;
            UILinearLayout llSetup = ViewBindings.findChildViewById(rootView, id);
            if (llSetup == null) {
                break missingId;
            }
            id = R.id.rlAlpha;
            RelativeLayout rlAlpha = ViewBindings.findChildViewById(rootView, id);
            if (rlAlpha == null) {
                break missingId;
            }
            id = R.id.rlHue;
            RelativeLayout rlHue = ViewBindings.findChildViewById(rootView, id);
            if (rlHue == null) {
                break missingId;
            }
            id = R.id.viewContainer;
            RelativeLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewContainer == null) {
                break missingId;
            }
            id = R.id.viewHue;
            SliderView viewHue = ViewBindings.findChildViewById(rootView, id);
            if (viewHue == null) {
                break missingId;
            }
            id = R.id.viewSatBri;
            ColorView viewSatBri = ViewBindings.findChildViewById(rootView, id);
            if (viewSatBri == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups succeed; the cast requires the tree's top
            // element to be a UILinearLayout.
            return new DialogColorPickerBinding((UILinearLayout) rootView, alphaCursor, alphaOverlay,
                flExit, flOk, hueCursor, imgAlpha, imgTarget, llSetup, rlAlpha, rlHue,
                viewContainer, viewHue, viewSatBri);
        }
        // getResourceName turns the numeric ID into its package-qualified name so the message
        // identifies the view; NullPointerException is the type thrown for a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
