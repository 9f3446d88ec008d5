/*
 * Binds the fragment_config_color layout, rooted at a NestedScrollView, to eight child views of
 * mixed types: a ConstraintLayout, a LinearLayout, two FrameLayouts, two SwitchCompats and two
 * TextViews. inflate creates the tree and defers to bind, which locates each child by id in
 * declaration order. bind calls the private constructor only when all eight are found; the first
 * absent id ends binding with a NullPointerException carrying its resource name.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class FragmentConfigColorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutColorChange;

  /**
   * Typed as LinearLayout, so the layout must declare this id on a LinearLayout or binding fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayoutColorMode;

  @NonNull
  public final FrameLayout constraintLayoutOverBrightColor;

  @NonNull
  public final FrameLayout fragmentContainerViewColorMode;

  @NonNull
  public final SwitchCompat switchInvertColor;

  @NonNull
  public final SwitchCompat switchOverBrightColor;

  @NonNull
  public final TextView tvCurrentColorChange;

  @NonNull
  public final TextView tvCurrentColorMode;

  private FragmentConfigColorBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutColorChange,
      @NonNull LinearLayout constraintLayoutColorMode,
      @NonNull FrameLayout constraintLayoutOverBrightColor,
      @NonNull FrameLayout fragmentContainerViewColorMode, @NonNull SwitchCompat switchInvertColor,
      @NonNull SwitchCompat switchOverBrightColor, @NonNull TextView tvCurrentColorChange,
      @NonNull TextView tvCurrentColorMode) {
    this.rootView = rootView;
    this.constraintLayoutColorChange = constraintLayoutColorChange;
    this.constraintLayoutColorMode = constraintLayoutColorMode;
    this.constraintLayoutOverBrightColor = constraintLayoutOverBrightColor;
    this.fragmentContainerViewColorMode = fragmentContainerViewColorMode;
    this.switchInvertColor = switchInvertColor;
    this.switchOverBrightColor = switchOverBrightColor;
    this.tvCurrentColorChange = tvCurrentColorChange;
    this.tvCurrentColorMode = tvCurrentColorMode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the returned view is the layout root. The
    // root joins the parent only through addView, when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_config_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigColorBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.constraintLayoutColorChange;
      ConstraintLayout constraintLayoutColorChange = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutColorChange == null) {
        break missingId;
      }

      id = R.id.constraintLayoutColorMode;
      // The generic lookup is cast to the declared local type, so a view with this id that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout constraintLayoutColorMode = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutColorMode == null) {
        break missingId;
      }

      id = R.id.constraintLayoutOverBrightColor;
      // Requires a FrameLayout under this id. A view found with another type fails the cast rather
      // than the null check.
      FrameLayout constraintLayoutOverBrightColor = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOverBrightColor == null) {
        break missingId;
      }

      id = R.id.fragmentContainerViewColorMode;
      FrameLayout fragmentContainerViewColorMode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewColorMode == null) {
        break missingId;
      }

      id = R.id.switchInvertColor;
      SwitchCompat switchInvertColor = ViewBindings.findChildViewById(rootView, id);
      if (switchInvertColor == null) {
        break missingId;
      }

      id = R.id.switchOverBrightColor;
      SwitchCompat switchOverBrightColor = ViewBindings.findChildViewById(rootView, id);
      if (switchOverBrightColor == null) {
        break missingId;
      }

      id = R.id.tvCurrentColorChange;
      TextView tvCurrentColorChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentColorChange == null) {
        break missingId;
      }

      id = R.id.tvCurrentColorMode;
      TextView tvCurrentColorMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentColorMode == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the root to be a
      // NestedScrollView.
      return new FragmentConfigColorBinding((NestedScrollView) rootView,
          constraintLayoutColorChange, constraintLayoutColorMode, constraintLayoutOverBrightColor,
          fragmentContainerViewColorMode, switchInvertColor, switchOverBrightColor,
          tvCurrentColorChange, tvCurrentColorMode);
    }
    // Example: with tvCurrentColorChange absent, the message ends in
    // package:id/tvCurrentColorChange and tvCurrentColorMode is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
