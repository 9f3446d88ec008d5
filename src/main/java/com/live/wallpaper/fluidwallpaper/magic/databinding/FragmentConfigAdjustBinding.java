/*
 * Binds the fragment_config_adjust layout to typed fields. An inflate overload builds the view
 * tree from the layout resource. bind then looks up four required children by id and passes them,
 * with the LinearLayout root, to the private constructor. The first id not found stops binding
 * with a NullPointerException naming it, so any returned instance holds only non-null views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class FragmentConfigAdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintLayoutTouchType;

  @NonNull
  public final LinearLayout linearLayoutSwipe;

  @NonNull
  public final LinearLayout linearLayoutTap;

  @NonNull
  public final ViewPager2 viewPager2TouchType;

  private FragmentConfigAdjustBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayoutTouchType, @NonNull LinearLayout linearLayoutSwipe,
      @NonNull LinearLayout linearLayoutTap, @NonNull ViewPager2 viewPager2TouchType) {
    this.rootView = rootView;
    this.constraintLayoutTouchType = constraintLayoutTouchType;
    this.linearLayoutSwipe = linearLayoutSwipe;
    this.linearLayoutTap = linearLayoutTap;
    this.viewPager2TouchType = viewPager2TouchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root instead
    // of the parent. A given parent still supplies layout params, and the root is added to it on
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_config_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigAdjustBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.constraintLayoutTouchType;
      LinearLayout constraintLayoutTouchType = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTouchType == null) {
        break missingId;
      }

      id = R.id.linearLayoutSwipe;
      LinearLayout linearLayoutSwipe = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSwipe == null) {
        break missingId;
      }

      id = R.id.linearLayoutTap;
      LinearLayout linearLayoutTap = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTap == null) {
        break missingId;
      }

      id = R.id.viewPager2TouchType;
      ViewPager2 viewPager2TouchType = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2TouchType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Another root type throws
      // ClassCastException here, but only once all four children were found.
      return new FragmentConfigAdjustBinding((LinearLayout) rootView, constraintLayoutTouchType,
          linearLayoutSwipe, linearLayoutTap, viewPager2TouchType);
    }
    // For example, if linearLayoutTap is absent, id still holds R.id.linearLayoutTap and the
    // message ends with its full name in package:id/linearLayoutTap form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
