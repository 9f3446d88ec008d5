/*
 * Wraps an inflated R.layout.activity_request_permission tree and exposes its five views as typed,
 * non-null fields. Both inflate overloads end in bind, which checks the views in a fixed order,
 * flPermission first and tvContinue last, and throws naming the first one it cannot find.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.live.wallpaper.fluidwallpaper.magic.R;

/**
 * Binds the storage-permission screen: the permission row and its switch, the hand animation,
 * Continue and the ad slot. Every view must be present under the root
 * (R.layout.activity_request_permission) or bind throws.
 */
public final class ActivityRequestPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flPermission;

    @NonNull
    public final FrameAdLayout frameAdContainer;

    /**
     * Typed as LottieAnimationView, so the layout must declare that class or a subclass under
     * R.id.handLottieView.
     */
    @NonNull
    public final LottieAnimationView handLottieView;

    /**
     * Typed as SwitchCompat from AppCompat, so a platform Switch under this id would fail the cast
     * in bind.
     */
    @NonNull
    public final SwitchCompat switchPermission;

    @NonNull
    public final TextView tvContinue;

    /**
     * Private; only bind, after all five null checks, constructs a binding.
     */
    private ActivityRequestPermissionBinding(@NonNull LinearLayout rootView,
        @NonNull FrameLayout flPermission,
        @NonNull FrameAdLayout frameAdContainer,
        @NonNull LottieAnimationView handLottieView,
        @NonNull SwitchCompat switchPermission,
        @NonNull TextView tvContinue) {
        this.rootView = rootView;
        this.flPermission = flPermission;
        this.frameAdContainer = frameAdContainer;
        this.handLottieView = handLottieView;
        this.switchPermission = switchPermission;
        this.tvContinue = tvContinue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation passes attachToRoot false so parent only supplies layout params; addView attaches
     * afterwards when attachToParent is true, which needs a non-null parent or a
     * NullPointerException follows.
     */
    @NonNull
    public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_request_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRequestPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup means a break leaves it naming the failing view: if
        // flPermission, frameAdContainer and handLottieView are found but switchPermission is not,
        // the message names switchPermission and tvContinue is never looked up.
        missingId: {
            id = R.id.flPermission;
            FrameLayout flPermission = ViewBindings.findChildViewById(rootView, id);
            if (flPermission == null) {
                break missingId;
            }
            id = R.id.frameAdContainer;
            FrameAdLayout frameAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameAdContainer == null) {
                break missingId;
            }
            id = R.id.handLottieView;
            LottieAnimationView handLottieView = ViewBindings.findChildViewById(rootView, id);
            if (handLottieView == null) {
                break missingId;
            }
            id = R.id.switchPermission;
            SwitchCompat switchPermission = ViewBindings.findChildViewById(rootView, id);
            if (switchPermission == null) {
                break missingId;
            }
            id = R.id.tvContinue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityRequestPermissionBinding((LinearLayout) rootView, flPermission,
                frameAdContainer, handLottieView, switchPermission, tvContinue);
        }
        // Converts id into its full resource name, such as package:id/switchPermission, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
