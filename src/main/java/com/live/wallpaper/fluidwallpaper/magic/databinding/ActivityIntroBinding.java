/*
 * Wraps an inflated R.layout.activity_intro tree, exposing its three views as typed non-null
 * fields. Both inflate overloads end in bind, which checks the three views in order and either
 * builds the binding or throws naming the first one absent.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.mad.widget.FrameAdLayout;
import com.live.wallpaper.fluidwallpaper.magic.widget.LockableViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import com.live.wallpaper.fluidwallpaper.magic.R;

/**
 * Binds the onboarding screen: the slide pager, its dots and the native ad container.
 */
public final class ActivityIntroBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LockableViewPager viewPager;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final FrameAdLayout adView;

    /**
     * Private; bind calls it only after all three lookups return non-null.
     */
    private ActivityIntroBinding(@NonNull LinearLayout rootView, @NonNull LockableViewPager viewPager, @NonNull DotsIndicator dotsIndicator, @NonNull FrameAdLayout adView) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.dotsIndicator = dotsIndicator;
        this.adView = adView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses attachToRoot false so parent just supplies layout params; addView then
     * attaches when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it naming the missing view: if
        // viewPager and dotsIndicator are found but adView is not, the message names adView.
        missingId: {
            id = R.id.viewPager;
            // Assigning to LockableViewPager means the view under this id must be that class, or a
            // ClassCastException is thrown here.
            LockableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.dotsIndicator;
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }
            id = R.id.adView;
            FrameAdLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityIntroBinding((LinearLayout) rootView, viewPager, dotsIndicator, adView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
