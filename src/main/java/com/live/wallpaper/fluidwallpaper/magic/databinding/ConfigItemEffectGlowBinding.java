/*
 * Binds the views of the config_item_effect_glow layout: a switch, four seek bars, five text views
 * and an inner ConstraintLayout, all under a LinearLayout root. inflate inflates the layout and
 * hands its root to bind, and bind can also be called on a view inflated elsewhere. bind first
 * casts the root, which also serves as constraintLayoutGlow, then looks up eleven children by id
 * in a fixed order. It throws NullPointerException naming the first absent one, so a returned
 * binding has no null field.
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

public final class ConfigItemEffectGlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout constraintLayoutGlow;

  @NonNull
  public final ConstraintLayout constraintLayoutGlowExtra;

  @NonNull
  public final SeekBar seekBarGlowFar;

  @NonNull
  public final SeekBar seekBarGlowMid;

  @NonNull
  public final SeekBar seekBarGlowNear;

  @NonNull
  public final SeekBar seekBarGlowThreshold;

  @NonNull
  public final SwitchCompat switchGlow;

  @NonNull
  public final TextView tvGlow;

  @NonNull
  public final TextView tvGlowFar;

  @NonNull
  public final TextView tvGlowMid;

  @NonNull
  public final TextView tvGlowNear;

  @NonNull
  public final TextView tvGlowThreshold;

  private ConfigItemEffectGlowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayoutGlow,
      @NonNull ConstraintLayout constraintLayoutGlowExtra, @NonNull SeekBar seekBarGlowFar,
      @NonNull SeekBar seekBarGlowMid, @NonNull SeekBar seekBarGlowNear,
      @NonNull SeekBar seekBarGlowThreshold, @NonNull SwitchCompat switchGlow,
      @NonNull TextView tvGlow, @NonNull TextView tvGlowFar, @NonNull TextView tvGlowMid,
      @NonNull TextView tvGlowNear, @NonNull TextView tvGlowThreshold) {
    this.rootView = rootView;
    this.constraintLayoutGlow = constraintLayoutGlow;
    this.constraintLayoutGlowExtra = constraintLayoutGlowExtra;
    this.seekBarGlowFar = seekBarGlowFar;
    this.seekBarGlowMid = seekBarGlowMid;
    this.seekBarGlowNear = seekBarGlowNear;
    this.seekBarGlowThreshold = seekBarGlowThreshold;
    this.switchGlow = switchGlow;
    this.tvGlow = tvGlow;
    this.tvGlowFar = tvGlowFar;
    this.tvGlowMid = tvGlowMid;
    this.tvGlowNear = tvGlowNear;
    this.tvGlowThreshold = tvGlowThreshold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigItemEffectGlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigItemEffectGlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root, which bind needs; when
    // attachToParent is true the root is added by hand, and a null parent then throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.config_item_effect_glow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigItemEffectGlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first in the block, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup and never reaches the missing-view message.
      LinearLayout constraintLayoutGlow = (LinearLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the view that failed; with
      // seekBarGlowMid and tvGlowNear both absent, only seekBarGlowMid is reported, since the
      // lookups stop at the first miss.
      id = R.id.constraintLayoutGlowExtra;
      ConstraintLayout constraintLayoutGlowExtra = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGlowExtra == null) {
        break missingId;
      }

      id = R.id.seekBarGlowFar;
      SeekBar seekBarGlowFar = ViewBindings.findChildViewById(rootView, id);
      if (seekBarGlowFar == null) {
        break missingId;
      }

      id = R.id.seekBarGlowMid;
      SeekBar seekBarGlowMid = ViewBindings.findChildViewById(rootView, id);
      if (seekBarGlowMid == null) {
        break missingId;
      }

      id = R.id.seekBarGlowNear;
      SeekBar seekBarGlowNear = ViewBindings.findChildViewById(rootView, id);
      if (seekBarGlowNear == null) {
        break missingId;
      }

      id = R.id.seekBarGlowThreshold;
      SeekBar seekBarGlowThreshold = ViewBindings.findChildViewById(rootView, id);
      if (seekBarGlowThreshold == null) {
        break missingId;
      }

      id = R.id.switchGlow;
      SwitchCompat switchGlow = ViewBindings.findChildViewById(rootView, id);
      if (switchGlow == null) {
        break missingId;
      }

      id = R.id.tvGlow;
      TextView tvGlow = ViewBindings.findChildViewById(rootView, id);
      if (tvGlow == null) {
        break missingId;
      }

      id = R.id.tvGlowFar;
      TextView tvGlowFar = ViewBindings.findChildViewById(rootView, id);
      if (tvGlowFar == null) {
        break missingId;
      }

      id = R.id.tvGlowMid;
      TextView tvGlowMid = ViewBindings.findChildViewById(rootView, id);
      if (tvGlowMid == null) {
        break missingId;
      }

      id = R.id.tvGlowNear;
      TextView tvGlowNear = ViewBindings.findChildViewById(rootView, id);
      if (tvGlowNear == null) {
        break missingId;
      }

      id = R.id.tvGlowThreshold;
      TextView tvGlowThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvGlowThreshold == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is passed both as rootView and as
      // constraintLayoutGlow.
      return new ConfigItemEffectGlowBinding((LinearLayout) rootView, constraintLayoutGlow,
          constraintLayoutGlowExtra, seekBarGlowFar, seekBarGlowMid, seekBarGlowNear,
          seekBarGlowThreshold, switchGlow, tvGlow, tvGlowFar, tvGlowMid, tvGlowNear,
          tvGlowThreshold);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
