/*
 * Gives typed access to the views of the shadow settings layout: one switch, four seek bars, their
 * labels and an extra container. inflate creates the layout and forwards its root to bind. bind
 * can also take an already inflated view. bind resolves each child by id in a fixed order and
 * passes them to the private constructor. It returns a fully filled instance or throws, naming the
 * first id it could not find, so no field is ever left unset.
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

public final class ConfigItemEffectShadowBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, which is also stored as constraintLayoutShadow.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintLayoutShadow;

  @NonNull
  public final ConstraintLayout constraintLayoutShadowExtra;

  @NonNull
  public final SeekBar seekBarInverseShadow;

  @NonNull
  public final SeekBar seekBarSelfShadow;

  @NonNull
  public final SeekBar seekBarShadowIntensity;

  @NonNull
  public final SeekBar seekBarShadowLength;

  @NonNull
  public final SwitchCompat switchShadow;

  @NonNull
  public final TextView tvInverseShadow;

  @NonNull
  public final TextView tvSelfShadow;

  @NonNull
  public final TextView tvShadow;

  @NonNull
  public final TextView tvShadowIntensity;

  @NonNull
  public final TextView tvShadowLength;

  /**
   * Only bind calls this, so each field points into the tree returned by getRoot().
   */
  private ConfigItemEffectShadowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayoutShadow,
      @NonNull ConstraintLayout constraintLayoutShadowExtra, @NonNull SeekBar seekBarInverseShadow,
      @NonNull SeekBar seekBarSelfShadow, @NonNull SeekBar seekBarShadowIntensity,
      @NonNull SeekBar seekBarShadowLength, @NonNull SwitchCompat switchShadow,
      @NonNull TextView tvInverseShadow, @NonNull TextView tvSelfShadow, @NonNull TextView tvShadow,
      @NonNull TextView tvShadowIntensity, @NonNull TextView tvShadowLength) {
    this.rootView = rootView;
    this.constraintLayoutShadow = constraintLayoutShadow;
    this.constraintLayoutShadowExtra = constraintLayoutShadowExtra;
    this.seekBarInverseShadow = seekBarInverseShadow;
    this.seekBarSelfShadow = seekBarSelfShadow;
    this.seekBarShadowIntensity = seekBarShadowIntensity;
    this.seekBarShadowLength = seekBarShadowLength;
    this.switchShadow = switchShadow;
    this.tvInverseShadow = tvInverseShadow;
    this.tvSelfShadow = tvSelfShadow;
    this.tvShadow = tvShadow;
    this.tvShadowIntensity = tvShadowIntensity;
    this.tvShadowLength = tvShadowLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigItemEffectShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigItemEffectShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent serves only to build the root's layout
    // params. When attachToParent is true, addView below attaches the view and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.config_item_effect_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigItemEffectShadowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks to the code after this block, where the exception is thrown.
    missingId: {
      // Taken directly from the root rather than looked up. A root of any other type throws
      // ClassCastException before the id checks.
      LinearLayout constraintLayoutShadow = (LinearLayout) rootView;

      // Each step first stores its id, then searches the descendants of rootView. A null result
      // stops the sequence, so later views are not checked.
      id = R.id.constraintLayoutShadowExtra;
      ConstraintLayout constraintLayoutShadowExtra = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutShadowExtra == null) {
        break missingId;
      }

      id = R.id.seekBarInverseShadow;
      SeekBar seekBarInverseShadow = ViewBindings.findChildViewById(rootView, id);
      if (seekBarInverseShadow == null) {
        break missingId;
      }

      id = R.id.seekBarSelfShadow;
      SeekBar seekBarSelfShadow = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSelfShadow == null) {
        break missingId;
      }

      id = R.id.seekBarShadowIntensity;
      SeekBar seekBarShadowIntensity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarShadowIntensity == null) {
        break missingId;
      }

      id = R.id.seekBarShadowLength;
      SeekBar seekBarShadowLength = ViewBindings.findChildViewById(rootView, id);
      if (seekBarShadowLength == null) {
        break missingId;
      }

      id = R.id.switchShadow;
      SwitchCompat switchShadow = ViewBindings.findChildViewById(rootView, id);
      if (switchShadow == null) {
        break missingId;
      }

      id = R.id.tvInverseShadow;
      TextView tvInverseShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvInverseShadow == null) {
        break missingId;
      }

      id = R.id.tvSelfShadow;
      TextView tvSelfShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfShadow == null) {
        break missingId;
      }

      id = R.id.tvShadow;
      TextView tvShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvShadow == null) {
        break missingId;
      }

      id = R.id.tvShadowIntensity;
      TextView tvShadowIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvShadowIntensity == null) {
        break missingId;
      }

      id = R.id.tvShadowLength;
      TextView tvShadowLength = ViewBindings.findChildViewById(rootView, id);
      if (tvShadowLength == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root appears twice, as rootView and as
      // constraintLayoutShadow.
      return new ConfigItemEffectShadowBinding((LinearLayout) rootView, constraintLayoutShadow,
          constraintLayoutShadowExtra, seekBarInverseShadow, seekBarSelfShadow,
          seekBarShadowIntensity, seekBarShadowLength, switchShadow, tvInverseShadow, tvSelfShadow,
          tvShadow, tvShadowIntensity, tvShadowLength);
    }
    // Reports the resource name instead of the integer. For example, if seekBarSelfShadow and
    // tvShadow were both missing, the third lookup breaks first and only R.id.seekBarSelfShadow is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
