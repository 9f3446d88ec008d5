/*
 * Connects the fluid settings layout to typed fields: inflate builds the view tree from the layout
 * resource, bind looks up every required child by id, and the private constructor stores the
 * results next to the scroll-view root. Control always flows inflate to bind to constructor, so
 * any instance that exists holds a non-null reference in every field. If any id is absent from the
 * tree, bind throws instead of returning, so no partly filled binding is ever created. The fields
 * are public and final and point at the live views, so reading or changing them acts on what is on
 * screen.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Implements ViewBinding so callers can treat it like any generated binding and get its top view
 * through getRoot.
 */
public final class FragmentConfigFluidBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view passed to bind, typed as
   * NestedScrollView by the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field holds the view that bind found under the id of the same name, so
   * renaming an id in the layout must be matched here and in bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutDrawPaintExtra;

  @NonNull
  public final ConstraintLayout constraintLayoutDrawParticlesColorMixing;

  @NonNull
  public final ConstraintLayout constraintLayoutDrawParticlesExtra;

  @NonNull
  public final ConstraintLayout constraintLayoutDrawParticlesMode;

  @NonNull
  public final ConstraintLayout constraintLayoutDrawParticlesShape;

  @NonNull
  public final FrameLayout frameLayoutDrawPaint;

  @NonNull
  public final FrameLayout frameLayoutDrawParticles;

  /**
   * Seek bars are handed out as-is; this class sets no range, progress or listener on them, so
   * that is up to the code that uses the binding.
   */
  @NonNull
  public final SeekBar seekBarDrawPaintAmount;

  @NonNull
  public final SeekBar seekBarDrawPaintLifetime;

  @NonNull
  public final SeekBar seekBarDrawParticlesAmount;

  @NonNull
  public final SeekBar seekBarDrawParticlesIntensity;

  @NonNull
  public final SeekBar seekBarDrawParticlesLifetime;

  @NonNull
  public final SeekBar seekBarDrawParticlesSize;

  @NonNull
  public final SeekBar seekBarDrawParticlesSmoothness;

  @NonNull
  public final SeekBar seekBarDrawParticlesTrail;

  /**
   * Both switches are stored without reading or setting their checked state.
   */
  @NonNull
  public final SwitchCompat switchDrawPaint;

  @NonNull
  public final SwitchCompat switchDrawParticles;

  /**
   * Text views are stored untouched; their text stays whatever the layout or later callers set.
   */
  @NonNull
  public final TextView tvCurrentDrawParticlesColorMixing;

  @NonNull
  public final TextView tvCurrentDrawParticlesMode;

  @NonNull
  public final TextView tvCurrentDrawParticlesShape;

  @NonNull
  public final TextView tvDrawPaintAmount;

  @NonNull
  public final TextView tvDrawPaintLifetime;

  @NonNull
  public final TextView tvDrawParticlesAmount;

  @NonNull
  public final TextView tvDrawParticlesIntensity;

  @NonNull
  public final TextView tvDrawParticlesLifetime;

  @NonNull
  public final TextView tvDrawParticlesSize;

  @NonNull
  public final TextView tvDrawParticlesSmoothness;

  @NonNull
  public final TextView tvDrawParticlesTrail;

  /**
   * Private so the only way in is bind, which has already rejected every null, which keeps the
   * NonNull annotations on the fields true.
   */
  private FragmentConfigFluidBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutDrawPaintExtra,
      @NonNull ConstraintLayout constraintLayoutDrawParticlesColorMixing,
      @NonNull ConstraintLayout constraintLayoutDrawParticlesExtra,
      @NonNull ConstraintLayout constraintLayoutDrawParticlesMode,
      @NonNull ConstraintLayout constraintLayoutDrawParticlesShape,
      @NonNull FrameLayout frameLayoutDrawPaint, @NonNull FrameLayout frameLayoutDrawParticles,
      @NonNull SeekBar seekBarDrawPaintAmount, @NonNull SeekBar seekBarDrawPaintLifetime,
      @NonNull SeekBar seekBarDrawParticlesAmount,
      @NonNull SeekBar seekBarDrawParticlesIntensity,
      @NonNull SeekBar seekBarDrawParticlesLifetime, @NonNull SeekBar seekBarDrawParticlesSize,
      @NonNull SeekBar seekBarDrawParticlesSmoothness,
      @NonNull SeekBar seekBarDrawParticlesTrail, @NonNull SwitchCompat switchDrawPaint,
      @NonNull SwitchCompat switchDrawParticles,
      @NonNull TextView tvCurrentDrawParticlesColorMixing,
      @NonNull TextView tvCurrentDrawParticlesMode, @NonNull TextView tvCurrentDrawParticlesShape,
      @NonNull TextView tvDrawPaintAmount, @NonNull TextView tvDrawPaintLifetime,
      @NonNull TextView tvDrawParticlesAmount, @NonNull TextView tvDrawParticlesIntensity,
      @NonNull TextView tvDrawParticlesLifetime, @NonNull TextView tvDrawParticlesSize,
      @NonNull TextView tvDrawParticlesSmoothness, @NonNull TextView tvDrawParticlesTrail) {
    // Plain reference assignments: the binding shares these views with the hierarchy rather than
    // holding copies.
    this.rootView = rootView;
    this.constraintLayoutDrawPaintExtra = constraintLayoutDrawPaintExtra;
    this.constraintLayoutDrawParticlesColorMixing = constraintLayoutDrawParticlesColorMixing;
    this.constraintLayoutDrawParticlesExtra = constraintLayoutDrawParticlesExtra;
    this.constraintLayoutDrawParticlesMode = constraintLayoutDrawParticlesMode;
    this.constraintLayoutDrawParticlesShape = constraintLayoutDrawParticlesShape;
    this.frameLayoutDrawPaint = frameLayoutDrawPaint;
    this.frameLayoutDrawParticles = frameLayoutDrawParticles;
    this.seekBarDrawPaintAmount = seekBarDrawPaintAmount;
    this.seekBarDrawPaintLifetime = seekBarDrawPaintLifetime;
    this.seekBarDrawParticlesAmount = seekBarDrawParticlesAmount;
    this.seekBarDrawParticlesIntensity = seekBarDrawParticlesIntensity;
    this.seekBarDrawParticlesLifetime = seekBarDrawParticlesLifetime;
    this.seekBarDrawParticlesSize = seekBarDrawParticlesSize;
    this.seekBarDrawParticlesSmoothness = seekBarDrawParticlesSmoothness;
    this.seekBarDrawParticlesTrail = seekBarDrawParticlesTrail;
    this.switchDrawPaint = switchDrawPaint;
    this.switchDrawParticles = switchDrawParticles;
    this.tvCurrentDrawParticlesColorMixing = tvCurrentDrawParticlesColorMixing;
    this.tvCurrentDrawParticlesMode = tvCurrentDrawParticlesMode;
    this.tvCurrentDrawParticlesShape = tvCurrentDrawParticlesShape;
    this.tvDrawPaintAmount = tvDrawPaintAmount;
    this.tvDrawPaintLifetime = tvDrawPaintLifetime;
    this.tvDrawParticlesAmount = tvDrawParticlesAmount;
    this.tvDrawParticlesIntensity = tvDrawParticlesIntensity;
    this.tvDrawParticlesLifetime = tvDrawParticlesLifetime;
    this.tvDrawParticlesSize = tvDrawParticlesSize;
    this.tvDrawParticlesSmoothness = tvDrawParticlesSmoothness;
    this.tvDrawParticlesTrail = tvDrawParticlesTrail;
  }

  /**
   * Returns the root given to bind; with the inflate methods that is the inflated layout root
   * itself, never the parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a container
   * before it is shown.
   */
  @NonNull
  public static FragmentConfigFluidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build layout params for the root; attachToParent
   * alone decides whether it is added.
   */
  @NonNull
  public static FragmentConfigFluidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here because with true the inflater returns the parent instead of the layout
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_config_fluid, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so when a view is missing the root is already in
    // the parent at the moment the exception leaves this method.
    return bind(root);
  }

  /**
   * Looks ids up one by one in a fixed order and stops at the first miss; the typed locals force a
   * cast on each result, so a view of another class under a matching id ends in ClassCastException
   * at that assignment rather than in the missing-view error.
   */
  @NonNull
  public static FragmentConfigFluidBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A labeled block stands in for a goto: every break skips the return and lands on the throw
    // after the block, and the block can only finish by returning.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView and gives back null
      // when nothing carries the id, which is the only case that breaks out.
      id = R.id.constraintLayoutDrawPaintExtra;
      ConstraintLayout constraintLayoutDrawPaintExtra = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDrawPaintExtra == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDrawParticlesColorMixing;
      ConstraintLayout constraintLayoutDrawParticlesColorMixing = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDrawParticlesColorMixing == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDrawParticlesExtra;
      ConstraintLayout constraintLayoutDrawParticlesExtra = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDrawParticlesExtra == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDrawParticlesMode;
      ConstraintLayout constraintLayoutDrawParticlesMode = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDrawParticlesMode == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDrawParticlesShape;
      ConstraintLayout constraintLayoutDrawParticlesShape = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDrawParticlesShape == null) {
        break missingId;
      }

      id = R.id.frameLayoutDrawPaint;
      FrameLayout frameLayoutDrawPaint = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDrawPaint == null) {
        break missingId;
      }

      id = R.id.frameLayoutDrawParticles;
      FrameLayout frameLayoutDrawParticles = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDrawParticles == null) {
        break missingId;
      }

      // Seek bar lookups start here; up to this point a miss means a container id was not found.
      id = R.id.seekBarDrawPaintAmount;
      SeekBar seekBarDrawPaintAmount = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDrawPaintAmount == null) {
        break missingId;
      }

      id = R.id.seekBarDrawPaintLifetime;
      SeekBar seekBarDrawPaintLifetime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDrawPaintLifetime == null) {
        break missingId;
      }

      id = R.id.seekBarDrawParticlesAmount;
      SeekBar seekBarDrawParticlesAmount = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDrawParticlesAmount == null) {
        break missingId;
      }

      id = R.id.seekBarDrawParticlesIntensity;
      SeekBar seekBarDrawParticlesIntensity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDrawParticlesIntensity == null) {
        break missingId;
      }

      id = R.id.seekBarDrawParticlesLifetime;
      SeekBar seekBarDrawParticlesLifetime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDrawParticlesLifetime == null) {
        break missingId;
      }

      id = R.id.seekBarDrawParticlesSize;
      SeekBar seekBarDrawParticlesSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDrawParticlesSize == null) {
        break missingId;
      }

      id = R.id.seekBarDrawParticlesSmoothness;
      SeekBar seekBarDrawParticlesSmoothness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDrawParticlesSmoothness == null) {
        break missingId;
      }

      id = R.id.seekBarDrawParticlesTrail;
      SeekBar seekBarDrawParticlesTrail = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDrawParticlesTrail == null) {
        break missingId;
      }

      // If the layout held this switch but lacked, say, tvDrawPaintAmount, the lookups would pass
      // here and break later, leaving id at R.id.tvDrawPaintAmount for the message.
      id = R.id.switchDrawPaint;
      SwitchCompat switchDrawPaint = ViewBindings.findChildViewById(rootView, id);
      if (switchDrawPaint == null) {
        break missingId;
      }

      id = R.id.switchDrawParticles;
      SwitchCompat switchDrawParticles = ViewBindings.findChildViewById(rootView, id);
      if (switchDrawParticles == null) {
        break missingId;
      }

      // The three text views that show the current mode, shape and mixing choices are looked up
      // before the text views that sit beside the seek bars.
      id = R.id.tvCurrentDrawParticlesColorMixing;
      TextView tvCurrentDrawParticlesColorMixing = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDrawParticlesColorMixing == null) {
        break missingId;
      }

      id = R.id.tvCurrentDrawParticlesMode;
      TextView tvCurrentDrawParticlesMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDrawParticlesMode == null) {
        break missingId;
      }

      id = R.id.tvCurrentDrawParticlesShape;
      TextView tvCurrentDrawParticlesShape = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDrawParticlesShape == null) {
        break missingId;
      }

      id = R.id.tvDrawPaintAmount;
      TextView tvDrawPaintAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawPaintAmount == null) {
        break missingId;
      }

      id = R.id.tvDrawPaintLifetime;
      TextView tvDrawPaintLifetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawPaintLifetime == null) {
        break missingId;
      }

      id = R.id.tvDrawParticlesAmount;
      TextView tvDrawParticlesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawParticlesAmount == null) {
        break missingId;
      }

      id = R.id.tvDrawParticlesIntensity;
      TextView tvDrawParticlesIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawParticlesIntensity == null) {
        break missingId;
      }

      id = R.id.tvDrawParticlesLifetime;
      TextView tvDrawParticlesLifetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawParticlesLifetime == null) {
        break missingId;
      }

      id = R.id.tvDrawParticlesSize;
      TextView tvDrawParticlesSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawParticlesSize == null) {
        break missingId;
      }

      id = R.id.tvDrawParticlesSmoothness;
      TextView tvDrawParticlesSmoothness = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawParticlesSmoothness == null) {
        break missingId;
      }

      // Last lookup: only when this one also succeeds is the constructor reached, so one missing
      // id anywhere prevents any binding from being built.
      id = R.id.tvDrawParticlesTrail;
      TextView tvDrawParticlesTrail = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawParticlesTrail == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a NestedScrollView
      // fails here with ClassCastException, not with the missing-view message.
      return new FragmentConfigFluidBinding((NestedScrollView) rootView,
          constraintLayoutDrawPaintExtra, constraintLayoutDrawParticlesColorMixing,
          constraintLayoutDrawParticlesExtra, constraintLayoutDrawParticlesMode,
          constraintLayoutDrawParticlesShape, frameLayoutDrawPaint, frameLayoutDrawParticles,
          seekBarDrawPaintAmount, seekBarDrawPaintLifetime, seekBarDrawParticlesAmount,
          seekBarDrawParticlesIntensity, seekBarDrawParticlesLifetime, seekBarDrawParticlesSize,
          seekBarDrawParticlesSmoothness, seekBarDrawParticlesTrail, switchDrawPaint,
          switchDrawParticles, tvCurrentDrawParticlesColorMixing, tvCurrentDrawParticlesMode,
          tvCurrentDrawParticlesShape, tvDrawPaintAmount, tvDrawPaintLifetime,
          tvDrawParticlesAmount, tvDrawParticlesIntensity, tvDrawParticlesLifetime,
          tvDrawParticlesSize, tvDrawParticlesSmoothness, tvDrawParticlesTrail);
    }
    // id still holds the value of the lookup that failed, and getResourceName turns it into a
    // readable name of the form package:id/entry, for example one ending in id/switchDrawParticles
    // when that switch is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
