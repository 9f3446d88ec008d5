/*
 * Binds the fragment_config_color_random layout, whose ConstraintLayout root also serves as the
 * saturation container and holds a single SeekBar. The inflate overloads hand the inflated root to
 * bind. bind casts the root, looks up the seek bar, and throws a NullPointerException naming
 * seekBarSaturation if it is absent.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class FragmentConfigColorRandomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is the same object as rootView, so changes through either reference affect the same
   * view.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutSaturation;

  @NonNull
  public final SeekBar seekBarSaturation;

  private FragmentConfigColorRandomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutSaturation, @NonNull SeekBar seekBarSaturation) {
    this.rootView = rootView;
    this.constraintLayoutSaturation = constraintLayoutSaturation;
    this.seekBarSaturation = seekBarSaturation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigColorRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigColorRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root is attached only when attachToParent asks for
    // it, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_config_color_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigColorRandomBinding bind(@NonNull View rootView) {
    // The root view itself is the saturation layout.
    ConstraintLayout constraintLayoutSaturation = (ConstraintLayout) rootView;

    // The cast above runs first, so a root that is not a ConstraintLayout fails with
    // ClassCastException before the seek bar is looked up.
    int id;
    missingId: {
      id = R.id.seekBarSaturation;
      SeekBar seekBarSaturation = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSaturation == null) {
        break missingId;
      }

      // The same root is passed twice, once as the binding root and once as the saturation layout.
      return new FragmentConfigColorRandomBinding((ConstraintLayout) rootView,
          constraintLayoutSaturation, seekBarSaturation);
    }
    // The message names the seek bar's id via its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
