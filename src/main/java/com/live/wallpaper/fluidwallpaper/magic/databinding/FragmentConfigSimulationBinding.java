/*
 * Holds typed references to the views of the fragment_config_simulation layout, whose root is a
 * NestedScrollView. The inflate overloads inflate that layout and pass its root to bind. bind
 * looks up each required child by its R.id in a fixed order and hands them all to the private
 * constructor. Callers either inflate here or call bind on a view inflated elsewhere. On both
 * paths a missing child makes bind throw instead of returning a partly filled binding, so every
 * public field is non-null once an instance exists.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.layout.UIConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

/**
 * Instances never change: every field is final and set only by the private constructor, which only
 * bind calls, so bind or inflate is the one way to get a binding.
 */
public final class FragmentConfigSimulationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, already typed as NestedScrollView so callers need no
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The ten UIConstraintLayout fields are looked up first by bind, in declaration order, before
   * the seek bars and text views; this order decides which missing id is reported when several are
   * absent.
   */
  @NonNull
  public final UIConstraintLayout constraintLayoutBorderMode;

  @NonNull
  public final UIConstraintLayout constraintLayoutEnergy;

  @NonNull
  public final UIConstraintLayout constraintLayoutFluidType;

  @NonNull
  public final UIConstraintLayout constraintLayoutGlowShadowQuality;

  @NonNull
  public final UIConstraintLayout constraintLayoutGravity;

  @NonNull
  public final UIConstraintLayout constraintLayoutQuality;

  @NonNull
  public final UIConstraintLayout constraintLayoutRandomMotion;

  @NonNull
  public final UIConstraintLayout constraintLayoutSimulation;

  @NonNull
  public final UIConstraintLayout constraintLayoutSimulationSpeed;

  @NonNull
  public final UIConstraintLayout constraintLayoutSwirliness;

  /**
   * Five SeekBar fields follow; the binding only stores them, so reading their progress or
   * attaching listeners is left to the caller.
   */
  @NonNull
  public final SeekBar seekBarEnergy;

  @NonNull
  public final SeekBar seekBarGravity;

  @NonNull
  public final SeekBar seekBarRandomMotion;

  @NonNull
  public final SeekBar seekBarSimulationSpeed;

  @NonNull
  public final SeekBar seekBarSwirliness;

  /**
   * Fifteen TextView fields close the list and are looked up last in bind, in the order declared
   * here.
   */
  @NonNull
  public final TextView tvBorderMode;

  @NonNull
  public final TextView tvCurrentBorderMode;

  @NonNull
  public final TextView tvCurrentFluidType;

  @NonNull
  public final TextView tvCurrentGlowShadowQuality;

  @NonNull
  public final TextView tvCurrentQuality;

  @NonNull
  public final TextView tvCurrentSimulation;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvFluidType;

  @NonNull
  public final TextView tvGlowShadowQuality;

  @NonNull
  public final TextView tvGravity;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvRandomMotion;

  @NonNull
  public final TextView tvSimulation;

  @NonNull
  public final TextView tvSimulationSpeed;

  @NonNull
  public final TextView tvSwirliness;

  /**
   * Takes the root plus 30 children in the same order as the fields; many neighbouring parameters
   * share a type, so swapping two TextView or SeekBar arguments in the call from bind would still
   * compile and bind the wrong view to a field.
   */
  private FragmentConfigSimulationBinding(@NonNull NestedScrollView rootView,
      @NonNull UIConstraintLayout constraintLayoutBorderMode,
      @NonNull UIConstraintLayout constraintLayoutEnergy,
      @NonNull UIConstraintLayout constraintLayoutFluidType,
      @NonNull UIConstraintLayout constraintLayoutGlowShadowQuality,
      @NonNull UIConstraintLayout constraintLayoutGravity,
      @NonNull UIConstraintLayout constraintLayoutQuality,
      @NonNull UIConstraintLayout constraintLayoutRandomMotion,
      @NonNull UIConstraintLayout constraintLayoutSimulation,
      @NonNull UIConstraintLayout constraintLayoutSimulationSpeed,
      @NonNull UIConstraintLayout constraintLayoutSwirliness, @NonNull SeekBar seekBarEnergy,
      @NonNull SeekBar seekBarGravity, @NonNull SeekBar seekBarRandomMotion,
      @NonNull SeekBar seekBarSimulationSpeed, @NonNull SeekBar seekBarSwirliness,
      @NonNull TextView tvBorderMode, @NonNull TextView tvCurrentBorderMode,
      @NonNull TextView tvCurrentFluidType, @NonNull TextView tvCurrentGlowShadowQuality,
      @NonNull TextView tvCurrentQuality, @NonNull TextView tvCurrentSimulation,
      @NonNull TextView tvEnergy, @NonNull TextView tvFluidType,
      @NonNull TextView tvGlowShadowQuality, @NonNull TextView tvGravity,
      @NonNull TextView tvQuality, @NonNull TextView tvRandomMotion,
      @NonNull TextView tvSimulation, @NonNull TextView tvSimulationSpeed,
      @NonNull TextView tvSwirliness) {
    this.rootView = rootView;
    this.constraintLayoutBorderMode = constraintLayoutBorderMode;
    this.constraintLayoutEnergy = constraintLayoutEnergy;
    this.constraintLayoutFluidType = constraintLayoutFluidType;
    this.constraintLayoutGlowShadowQuality = constraintLayoutGlowShadowQuality;
    this.constraintLayoutGravity = constraintLayoutGravity;
    this.constraintLayoutQuality = constraintLayoutQuality;
    this.constraintLayoutRandomMotion = constraintLayoutRandomMotion;
    this.constraintLayoutSimulation = constraintLayoutSimulation;
    this.constraintLayoutSimulationSpeed = constraintLayoutSimulationSpeed;
    this.constraintLayoutSwirliness = constraintLayoutSwirliness;
    this.seekBarEnergy = seekBarEnergy;
    this.seekBarGravity = seekBarGravity;
    this.seekBarRandomMotion = seekBarRandomMotion;
    this.seekBarSimulationSpeed = seekBarSimulationSpeed;
    this.seekBarSwirliness = seekBarSwirliness;
    this.tvBorderMode = tvBorderMode;
    this.tvCurrentBorderMode = tvCurrentBorderMode;
    this.tvCurrentFluidType = tvCurrentFluidType;
    this.tvCurrentGlowShadowQuality = tvCurrentGlowShadowQuality;
    this.tvCurrentQuality = tvCurrentQuality;
    this.tvCurrentSimulation = tvCurrentSimulation;
    this.tvEnergy = tvEnergy;
    this.tvFluidType = tvFluidType;
    this.tvGlowShadowQuality = tvGlowShadowQuality;
    this.tvGravity = tvGravity;
    this.tvQuality = tvQuality;
    this.tvRandomMotion = tvRandomMotion;
    this.tvSimulation = tvSimulation;
    this.tvSimulationSpeed = tvSimulationSpeed;
    this.tvSwirliness = tvSwirliness;
  }

  /**
   * Returns the same view bind received, narrowed by the cast made there.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is not attached, so
   * the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentConfigSimulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false because inflating with it true returns parent instead of the layout root, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_config_simulation, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception comes with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, whether inflated here or elsewhere; rootView
   * itself must be a NestedScrollView, or the cast at the end throws ClassCastException even after
   * every lookup succeeds.
   */
  @NonNull
  public static FragmentConfigSimulationBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that could not be found.
    int id;
    missingId: {
      // id is set before each lookup so that a null result can break out with id naming that view.
      // For example, if only seekBarGravity is absent, the ten layouts and seekBarEnergy are
      // found, id becomes R.id.seekBarGravity, and the break skips every lookup after it.
      id = R.id.constraintLayoutBorderMode;
      // findChildViewById searches below rootView and returns null when the id is not there; its
      // generic result is cast to the declared local type, so a view with the right id but the
      // wrong class fails with ClassCastException rather than null.
      UIConstraintLayout constraintLayoutBorderMode = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBorderMode == null) {
        break missingId;
      }

      id = R.id.constraintLayoutEnergy;
      UIConstraintLayout constraintLayoutEnergy = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutEnergy == null) {
        break missingId;
      }

      id = R.id.constraintLayoutFluidType;
      UIConstraintLayout constraintLayoutFluidType = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFluidType == null) {
        break missingId;
      }

      id = R.id.constraintLayoutGlowShadowQuality;
      UIConstraintLayout constraintLayoutGlowShadowQuality = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGlowShadowQuality == null) {
        break missingId;
      }

      id = R.id.constraintLayoutGravity;
      UIConstraintLayout constraintLayoutGravity = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGravity == null) {
        break missingId;
      }

      id = R.id.constraintLayoutQuality;
      UIConstraintLayout constraintLayoutQuality = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutQuality == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRandomMotion;
      UIConstraintLayout constraintLayoutRandomMotion = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRandomMotion == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSimulation;
      UIConstraintLayout constraintLayoutSimulation = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSimulation == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSimulationSpeed;
      UIConstraintLayout constraintLayoutSimulationSpeed = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSimulationSpeed == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSwirliness;
      UIConstraintLayout constraintLayoutSwirliness = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSwirliness == null) {
        break missingId;
      }

      id = R.id.seekBarEnergy;
      SeekBar seekBarEnergy = ViewBindings.findChildViewById(rootView, id);
      if (seekBarEnergy == null) {
        break missingId;
      }

      id = R.id.seekBarGravity;
      SeekBar seekBarGravity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarGravity == null) {
        break missingId;
      }

      id = R.id.seekBarRandomMotion;
      SeekBar seekBarRandomMotion = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRandomMotion == null) {
        break missingId;
      }

      id = R.id.seekBarSimulationSpeed;
      SeekBar seekBarSimulationSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSimulationSpeed == null) {
        break missingId;
      }

      id = R.id.seekBarSwirliness;
      SeekBar seekBarSwirliness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSwirliness == null) {
        break missingId;
      }

      id = R.id.tvBorderMode;
      TextView tvBorderMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBorderMode == null) {
        break missingId;
      }

      id = R.id.tvCurrentBorderMode;
      TextView tvCurrentBorderMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBorderMode == null) {
        break missingId;
      }

      id = R.id.tvCurrentFluidType;
      TextView tvCurrentFluidType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFluidType == null) {
        break missingId;
      }

      id = R.id.tvCurrentGlowShadowQuality;
      TextView tvCurrentGlowShadowQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentGlowShadowQuality == null) {
        break missingId;
      }

      id = R.id.tvCurrentQuality;
      TextView tvCurrentQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentQuality == null) {
        break missingId;
      }

      id = R.id.tvCurrentSimulation;
      TextView tvCurrentSimulation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSimulation == null) {
        break missingId;
      }

      id = R.id.tvEnergy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tvFluidType;
      TextView tvFluidType = ViewBindings.findChildViewById(rootView, id);
      if (tvFluidType == null) {
        break missingId;
      }

      id = R.id.tvGlowShadowQuality;
      TextView tvGlowShadowQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvGlowShadowQuality == null) {
        break missingId;
      }

      id = R.id.tvGravity;
      TextView tvGravity = ViewBindings.findChildViewById(rootView, id);
      if (tvGravity == null) {
        break missingId;
      }

      id = R.id.tvQuality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tvRandomMotion;
      TextView tvRandomMotion = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomMotion == null) {
        break missingId;
      }

      id = R.id.tvSimulation;
      TextView tvSimulation = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulation == null) {
        break missingId;
      }

      id = R.id.tvSimulationSpeed;
      TextView tvSimulationSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulationSpeed == null) {
        break missingId;
      }

      id = R.id.tvSwirliness;
      TextView tvSwirliness = ViewBindings.findChildViewById(rootView, id);
      if (tvSwirliness == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeed; the argument order must match the constructor's
      // parameter list exactly.
      return new FragmentConfigSimulationBinding((NestedScrollView) rootView,
          constraintLayoutBorderMode, constraintLayoutEnergy, constraintLayoutFluidType,
          constraintLayoutGlowShadowQuality, constraintLayoutGravity, constraintLayoutQuality,
          constraintLayoutRandomMotion, constraintLayoutSimulation, constraintLayoutSimulationSpeed,
          constraintLayoutSwirliness, seekBarEnergy, seekBarGravity, seekBarRandomMotion,
          seekBarSimulationSpeed, seekBarSwirliness, tvBorderMode, tvCurrentBorderMode,
          tvCurrentFluidType, tvCurrentGlowShadowQuality, tvCurrentQuality, tvCurrentSimulation,
          tvEnergy, tvFluidType, tvGlowShadowQuality, tvGravity, tvQuality, tvRandomMotion,
          tvSimulation, tvSimulationSpeed, tvSwirliness);
    }
    // Reached only through a break; getResourceName turns the remembered id into a name of the
    // form package:type/entry, so the message names the missing view, and throwing keeps bind from
    // ever returning null despite its @NonNull contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
