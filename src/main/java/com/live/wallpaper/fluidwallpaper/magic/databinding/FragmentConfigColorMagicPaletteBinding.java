/*
 * Binds the fragment_config_color_magic_palette layout, rooted at a LinearLayout, to a CheckBox, a
 * ConstraintLayout and four SeekBars. inflate produces the view tree and passes its root to bind,
 * which resolves each child by id in a fixed order. The binding is constructed only if all six are
 * present; the first missing id throws a NullPointerException with its resource name.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class FragmentConfigColorMagicPaletteBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, the type that the cast in bind requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBlackBackground;

  @NonNull
  public final ConstraintLayout constraintLayoutShiftSpeed;

  @NonNull
  public final SeekBar seekBarColorShift;

  @NonNull
  public final SeekBar seekBarColorShiftSpeed;

  @NonNull
  public final SeekBar seekBarMagic1;

  @NonNull
  public final SeekBar seekBarMagic2;

  private FragmentConfigColorMagicPaletteBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBlackBackground,
      @NonNull ConstraintLayout constraintLayoutShiftSpeed, @NonNull SeekBar seekBarColorShift,
      @NonNull SeekBar seekBarColorShiftSpeed, @NonNull SeekBar seekBarMagic1,
      @NonNull SeekBar seekBarMagic2) {
    this.rootView = rootView;
    this.cbBlackBackground = cbBlackBackground;
    this.constraintLayoutShiftSpeed = constraintLayoutShiftSpeed;
    this.seekBarColorShift = seekBarColorShift;
    this.seekBarColorShiftSpeed = seekBarColorShiftSpeed;
    this.seekBarMagic1 = seekBarMagic1;
    this.seekBarMagic2 = seekBarMagic2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigColorMagicPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigColorMagicPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps bind working on the layout root rather than on the parent.
    View root = inflater.inflate(R.layout.fragment_config_color_magic_palette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigColorMagicPaletteBinding bind(@NonNull View rootView) {
    int id;
    // Labelled so any failed lookup can jump past the return to the error lines with id still set.
    missingId: {
      id = R.id.cbBlackBackground;
      // The first id checked; if it is missing, no other lookup runs and the error names
      // cbBlackBackground.
      CheckBox cbBlackBackground = ViewBindings.findChildViewById(rootView, id);
      if (cbBlackBackground == null) {
        break missingId;
      }

      id = R.id.constraintLayoutShiftSpeed;
      ConstraintLayout constraintLayoutShiftSpeed = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutShiftSpeed == null) {
        break missingId;
      }

      id = R.id.seekBarColorShift;
      SeekBar seekBarColorShift = ViewBindings.findChildViewById(rootView, id);
      if (seekBarColorShift == null) {
        break missingId;
      }

      id = R.id.seekBarColorShiftSpeed;
      SeekBar seekBarColorShiftSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarColorShiftSpeed == null) {
        break missingId;
      }

      id = R.id.seekBarMagic1;
      SeekBar seekBarMagic1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMagic1 == null) {
        break missingId;
      }

      id = R.id.seekBarMagic2;
      SeekBar seekBarMagic2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMagic2 == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here, after all six children were
      // found.
      return new FragmentConfigColorMagicPaletteBinding((LinearLayout) rootView,
          cbBlackBackground, constraintLayoutShiftSpeed, seekBarColorShift,
          seekBarColorShiftSpeed, seekBarMagic1, seekBarMagic2);
    }
    // For example, a missing seekBarMagic2, the last in order, yields a message ending in
    // package:id/seekBarMagic2, and only after the other five were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
