/*
 * Binds the fragment_config_adjust_hold layout, whose root is a NestedScrollView, to six typed
 * child views: a ConstraintLayout, three SeekBars and two TextViews. inflate builds the tree and
 * defers to bind, which finds each child by id in a fixed order. bind builds the instance only
 * when every child is present; otherwise it reports the first missing id through a
 * NullPointerException.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class FragmentConfigAdjustHoldBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * NestedScrollView rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutAction;

  @NonNull
  public final SeekBar seekAutoplaySources;

  @NonNull
  public final SeekBar seekBarSize;

  @NonNull
  public final SeekBar seekBarSpeed;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCurrentAction;

  private FragmentConfigAdjustHoldBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutAction, @NonNull SeekBar seekAutoplaySources,
      @NonNull SeekBar seekBarSize, @NonNull SeekBar seekBarSpeed, @NonNull TextView tvAction,
      @NonNull TextView tvCurrentAction) {
    this.rootView = rootView;
    this.constraintLayoutAction = constraintLayoutAction;
    this.seekAutoplaySources = seekAutoplaySources;
    this.seekBarSize = seekBarSize;
    this.seekBarSpeed = seekBarSpeed;
    this.tvAction = tvAction;
    this.tvCurrentAction = tvCurrentAction;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigAdjustHoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigAdjustHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the inflated root, which bind needs;
    // attaching, when asked, happens separately afterwards.
    View root = inflater.inflate(R.layout.fragment_config_adjust_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigAdjustHoldBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the constructor call and falls through to the error
    // lines, so each null check below exits with id naming the view it missed.
    missingId: {
      id = R.id.constraintLayoutAction;
      ConstraintLayout constraintLayoutAction = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAction == null) {
        break missingId;
      }

      id = R.id.seekAutoplaySources;
      SeekBar seekAutoplaySources = ViewBindings.findChildViewById(rootView, id);
      if (seekAutoplaySources == null) {
        break missingId;
      }

      id = R.id.seekBarSize;
      SeekBar seekBarSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSize == null) {
        break missingId;
      }

      id = R.id.seekBarSpeed;
      SeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpeed == null) {
        break missingId;
      }

      id = R.id.tvAction;
      // The found view is cast to TextView on assignment, so a view with this id of another type
      // throws ClassCastException instead of the missing-id error.
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCurrentAction;
      TextView tvCurrentAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAction == null) {
        break missingId;
      }

      return new FragmentConfigAdjustHoldBinding((NestedScrollView) rootView,
          constraintLayoutAction, seekAutoplaySources, seekBarSize, seekBarSpeed, tvAction,
          tvCurrentAction);
    }
    // getResourceName turns the int id into its full name, so a missing seekBarSpeed yields a
    // message ending in package:id/seekBarSpeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
