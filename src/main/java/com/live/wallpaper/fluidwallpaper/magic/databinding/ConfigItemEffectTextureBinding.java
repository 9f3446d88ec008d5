/*
 * Gives typed access to the views of the texture settings layout: a switch, a scale seek bar,
 * labels and two containers. inflate builds the layout and delegates to bind. bind also accepts a
 * view inflated elsewhere. It looks up each child by id in a set order and constructs the binding
 * only when every lookup succeeds. Otherwise it throws, naming the first absent id, so callers can
 * use every field without null checks.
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

public final class ConfigItemEffectTextureBinding implements ViewBinding {
  /**
   * Same object as constraintLayoutFluidTexture, since bind supplies the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintLayoutFluidTexture;

  @NonNull
  public final ConstraintLayout constraintLayoutFluidTextureExtra;

  @NonNull
  public final ConstraintLayout constraintLayoutTexture;

  @NonNull
  public final SeekBar seekBarFluidTextureScale;

  @NonNull
  public final SwitchCompat switchFluidTexture;

  @NonNull
  public final TextView tvCurrentTexture;

  @NonNull
  public final TextView tvFluidTexture;

  @NonNull
  public final TextView tvFluidTextureScale;

  @NonNull
  public final TextView tvTexture;

  /**
   * Reachable only from bind, which guarantees each argument is non-null.
   */
  private ConfigItemEffectTextureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayoutFluidTexture,
      @NonNull ConstraintLayout constraintLayoutFluidTextureExtra,
      @NonNull ConstraintLayout constraintLayoutTexture,
      @NonNull SeekBar seekBarFluidTextureScale, @NonNull SwitchCompat switchFluidTexture,
      @NonNull TextView tvCurrentTexture, @NonNull TextView tvFluidTexture,
      @NonNull TextView tvFluidTextureScale, @NonNull TextView tvTexture) {
    this.rootView = rootView;
    this.constraintLayoutFluidTexture = constraintLayoutFluidTexture;
    this.constraintLayoutFluidTextureExtra = constraintLayoutFluidTextureExtra;
    this.constraintLayoutTexture = constraintLayoutTexture;
    this.seekBarFluidTextureScale = seekBarFluidTextureScale;
    this.switchFluidTexture = switchFluidTexture;
    this.tvCurrentTexture = tvCurrentTexture;
    this.tvFluidTexture = tvFluidTexture;
    this.tvFluidTextureScale = tvFluidTextureScale;
    this.tvTexture = tvTexture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigItemEffectTextureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigItemEffectTextureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the view is returned unattached. It is added to parent below
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.config_item_effect_texture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigItemEffectTextureBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root needs no lookup. A root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      LinearLayout constraintLayoutFluidTexture = (LinearLayout) rootView;

      // Resetting id before each search is what lets the throw below name the exact view that
      // failed.
      id = R.id.constraintLayoutFluidTextureExtra;
      ConstraintLayout constraintLayoutFluidTextureExtra = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFluidTextureExtra == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTexture;
      ConstraintLayout constraintLayoutTexture = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTexture == null) {
        break missingId;
      }

      id = R.id.seekBarFluidTextureScale;
      SeekBar seekBarFluidTextureScale = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFluidTextureScale == null) {
        break missingId;
      }

      id = R.id.switchFluidTexture;
      SwitchCompat switchFluidTexture = ViewBindings.findChildViewById(rootView, id);
      if (switchFluidTexture == null) {
        break missingId;
      }

      id = R.id.tvCurrentTexture;
      TextView tvCurrentTexture = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTexture == null) {
        break missingId;
      }

      id = R.id.tvFluidTexture;
      TextView tvFluidTexture = ViewBindings.findChildViewById(rootView, id);
      if (tvFluidTexture == null) {
        break missingId;
      }

      id = R.id.tvFluidTextureScale;
      TextView tvFluidTextureScale = ViewBindings.findChildViewById(rootView, id);
      if (tvFluidTextureScale == null) {
        break missingId;
      }

      id = R.id.tvTexture;
      TextView tvTexture = ViewBindings.findChildViewById(rootView, id);
      if (tvTexture == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new ConfigItemEffectTextureBinding((LinearLayout) rootView, constraintLayoutFluidTexture,
          constraintLayoutFluidTextureExtra, constraintLayoutTexture, seekBarFluidTextureScale,
          switchFluidTexture, tvCurrentTexture, tvFluidTexture, tvFluidTextureScale, tvTexture);
    }
    // Resolves the name for the message. For example, if constraintLayoutTexture is missing, the
    // first lookup passes, the second breaks, and the exception names
    // R.id.constraintLayoutTexture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
