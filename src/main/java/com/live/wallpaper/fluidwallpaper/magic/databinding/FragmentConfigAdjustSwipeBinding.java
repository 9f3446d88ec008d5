/*
 * Binds the fragment_config_adjust_swipe layout to twelve public view fields plus the private
 * NestedScrollView root. inflate builds the tree from the layout and hands the root to bind. bind
 * finds eleven children by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. The scrollView field is not looked up: it is the root itself,
 * cast to NestedScrollView, so it and getRoot always refer to the same view.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class FragmentConfigAdjustSwipeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutAction;

  @NonNull
  public final ConstraintLayout constraintLayoutAutoplayBurstExtra;

  /**
   * Holds the same object as rootView. bind fills it from the root cast rather than from an id
   * lookup, so it can never be the cause of a missing-id error.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SeekBar seekAutoplaySources;

  @NonNull
  public final SeekBar seekBarAutoplayBurstFrequency;

  @NonNull
  public final SeekBar seekBarAutoplaySpeed;

  @NonNull
  public final SeekBar seekBarSize;

  @NonNull
  public final SeekBar seekBarSpeed;

  @NonNull
  public final SwitchCompat switchAutoplayBurst;

  @NonNull
  public final SwitchCompat switchBurstOnAppResume;

  @NonNull
  public final SwitchCompat switchConstantSpeed;

  @NonNull
  public final TextView tvCurrentAction;

  private FragmentConfigAdjustSwipeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutAction,
      @NonNull ConstraintLayout constraintLayoutAutoplayBurstExtra,
      @NonNull NestedScrollView scrollView, @NonNull SeekBar seekAutoplaySources,
      @NonNull SeekBar seekBarAutoplayBurstFrequency, @NonNull SeekBar seekBarAutoplaySpeed,
      @NonNull SeekBar seekBarSize, @NonNull SeekBar seekBarSpeed,
      @NonNull SwitchCompat switchAutoplayBurst, @NonNull SwitchCompat switchBurstOnAppResume,
      @NonNull SwitchCompat switchConstantSpeed, @NonNull TextView tvCurrentAction) {
    this.rootView = rootView;
    this.constraintLayoutAction = constraintLayoutAction;
    this.constraintLayoutAutoplayBurstExtra = constraintLayoutAutoplayBurstExtra;
    this.scrollView = scrollView;
    this.seekAutoplaySources = seekAutoplaySources;
    this.seekBarAutoplayBurstFrequency = seekBarAutoplayBurstFrequency;
    this.seekBarAutoplaySpeed = seekBarAutoplaySpeed;
    this.seekBarSize = seekBarSize;
    this.seekBarSpeed = seekBarSpeed;
    this.switchAutoplayBurst = switchAutoplayBurst;
    this.switchBurstOnAppResume = switchBurstOnAppResume;
    this.switchConstantSpeed = switchConstantSpeed;
    this.tvCurrentAction = tvCurrentAction;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigAdjustSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigAdjustSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. The inflater never
    // attaches; attachment is left to the addView call below, so the root, not the parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.fragment_config_adjust_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigAdjustSwipeBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup inside this block that returns null breaks out to the lines after it, skipping
    // the return.
    missingId: {
      id = R.id.constraintLayoutAction;
      ConstraintLayout constraintLayoutAction = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAction == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAutoplayBurstExtra;
      ConstraintLayout constraintLayoutAutoplayBurstExtra = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAutoplayBurstExtra == null) {
        break missingId;
      }

      // Runs between the second and third lookups. When the first two children exist but the root
      // is not a NestedScrollView, this throws ClassCastException before the remaining ids are
      // checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.seekAutoplaySources;
      SeekBar seekAutoplaySources = ViewBindings.findChildViewById(rootView, id);
      if (seekAutoplaySources == null) {
        break missingId;
      }

      id = R.id.seekBarAutoplayBurstFrequency;
      SeekBar seekBarAutoplayBurstFrequency = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAutoplayBurstFrequency == null) {
        break missingId;
      }

      id = R.id.seekBarAutoplaySpeed;
      SeekBar seekBarAutoplaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAutoplaySpeed == null) {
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

      id = R.id.switchAutoplayBurst;
      // findChildViewById searches below the root; a match that is not a SwitchCompat fails the
      // cast on assignment with ClassCastException.
      SwitchCompat switchAutoplayBurst = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoplayBurst == null) {
        break missingId;
      }

      id = R.id.switchBurstOnAppResume;
      SwitchCompat switchBurstOnAppResume = ViewBindings.findChildViewById(rootView, id);
      if (switchBurstOnAppResume == null) {
        break missingId;
      }

      id = R.id.switchConstantSpeed;
      SwitchCompat switchConstantSpeed = ViewBindings.findChildViewById(rootView, id);
      if (switchConstantSpeed == null) {
        break missingId;
      }

      id = R.id.tvCurrentAction;
      TextView tvCurrentAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAction == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts yield the same reference, which fills
      // rootView and scrollView.
      return new FragmentConfigAdjustSwipeBinding((NestedScrollView) rootView,
          constraintLayoutAction, constraintLayoutAutoplayBurstExtra, scrollView,
          seekAutoplaySources, seekBarAutoplayBurstFrequency, seekBarAutoplaySpeed, seekBarSize,
          seekBarSpeed, switchAutoplayBurst, switchBurstOnAppResume, switchConstantSpeed,
          tvCurrentAction);
    }
    // For example, if switchConstantSpeed is the first view absent, id holds
    // R.id.switchConstantSpeed and the message ends with package:id/switchConstantSpeed. Views
    // after it in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
