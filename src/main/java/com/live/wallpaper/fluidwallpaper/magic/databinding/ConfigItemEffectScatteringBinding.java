/*
 * Gives typed access to the views of the scattering settings layout, so callers need not look up
 * ids themselves. Both inflate overloads build the layout and pass its root to bind. bind can also
 * be called on a view inflated elsewhere. It finds each child by id once and hands the results to
 * the private constructor. An instance therefore never has a missing view: bind either returns a
 * complete set or throws with the name of the first id it could not resolve.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class ConfigItemEffectScatteringBinding implements ViewBinding {
  /**
   * This is the same object as constraintLayoutScattering, because bind passes the one root view
   * into both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintLayoutScattering;

  @NonNull
  public final ConstraintLayout constraintLayoutScatteringDirection;

  @NonNull
  public final ConstraintLayout constraintLayoutScatteringExtra;

  @NonNull
  public final SeekBar seekBarScatteringIntensity;

  @NonNull
  public final SwitchCompat switchScattering;

  @NonNull
  public final TextView tvCurrentScatteringDirection;

  @NonNull
  public final TextView tvScattering;

  @NonNull
  public final TextView tvScatteringDirection;

  @NonNull
  public final TextView tvScatteringIntensity;

  /**
   * Private so that bind is the only way in, which means every field refers to a view in the tree
   * under getRoot().
   */
  private ConfigItemEffectScatteringBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayoutScattering,
      @NonNull ConstraintLayout constraintLayoutScatteringDirection,
      @NonNull ConstraintLayout constraintLayoutScatteringExtra,
      @NonNull SeekBar seekBarScatteringIntensity, @NonNull SwitchCompat switchScattering,
      @NonNull TextView tvCurrentScatteringDirection, @NonNull TextView tvScattering,
      @NonNull TextView tvScatteringDirection, @NonNull TextView tvScatteringIntensity) {
    this.rootView = rootView;
    this.constraintLayoutScattering = constraintLayoutScattering;
    this.constraintLayoutScatteringDirection = constraintLayoutScatteringDirection;
    this.constraintLayoutScatteringExtra = constraintLayoutScatteringExtra;
    this.seekBarScatteringIntensity = seekBarScatteringIntensity;
    this.switchScattering = switchScattering;
    this.tvCurrentScatteringDirection = tvCurrentScatteringDirection;
    this.tvScattering = tvScattering;
    this.tvScatteringDirection = tvScatteringDirection;
    this.tvScatteringIntensity = tvScatteringIntensity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigItemEffectScatteringBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigItemEffectScatteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false, so the inflater can take layout params from it
    // without adding the view. Adding happens below only on request, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.config_item_effect_scattering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigItemEffectScatteringBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this block, skipping the return and falling through to the throw after it.
    missingId: {
      // The root itself fills this field without a lookup. A root that is not a LinearLayout
      // throws ClassCastException here, before any id is checked.
      LinearLayout constraintLayoutScattering = (LinearLayout) rootView;

      // id is overwritten before each lookup in this fixed order, so after a break it holds
      // exactly the id that came back null. Only that first missing view gets reported.
      id = R.id.constraintLayoutScatteringDirection;
      ConstraintLayout constraintLayoutScatteringDirection = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutScatteringDirection == null) {
        break missingId;
      }

      id = R.id.constraintLayoutScatteringExtra;
      ConstraintLayout constraintLayoutScatteringExtra = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutScatteringExtra == null) {
        break missingId;
      }

      id = R.id.seekBarScatteringIntensity;
      SeekBar seekBarScatteringIntensity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarScatteringIntensity == null) {
        break missingId;
      }

      id = R.id.switchScattering;
      SwitchCompat switchScattering = ViewBindings.findChildViewById(rootView, id);
      if (switchScattering == null) {
        break missingId;
      }

      id = R.id.tvCurrentScatteringDirection;
      TextView tvCurrentScatteringDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentScatteringDirection == null) {
        break missingId;
      }

      id = R.id.tvScattering;
      TextView tvScattering = ViewBindings.findChildViewById(rootView, id);
      if (tvScattering == null) {
        break missingId;
      }

      id = R.id.tvScatteringDirection;
      TextView tvScatteringDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvScatteringDirection == null) {
        break missingId;
      }

      id = R.id.tvScatteringIntensity;
      TextView tvScatteringIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvScatteringIntensity == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ConfigItemEffectScatteringBinding((LinearLayout) rootView,
          constraintLayoutScattering, constraintLayoutScatteringDirection,
          constraintLayoutScatteringExtra, seekBarScatteringIntensity, switchScattering,
          tvCurrentScatteringDirection, tvScattering, tvScatteringDirection,
          tvScatteringIntensity);
    }
    // Turns the numeric id into its resource name for the message. For example, if only
    // switchScattering is absent, the first three lookups pass and the fourth breaks with id set
    // to R.id.switchScattering. The exception then names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
