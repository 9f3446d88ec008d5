/*
 * Turns the config_item_effect_light layout into one object with final fields for its switch, five
 * seek bars (intensity, X and Y position, size, speed), their labels, a colour label and an extra
 * container. Callers get an instance from either inflate method, which both inflate and then call
 * bind, or by calling bind on an existing view from that layout. bind looks up the fourteen
 * children by id one after another and stops at the first absent one with a NullPointerException
 * naming it. Any returned binding therefore has every field set. The root LinearLayout doubles as
 * the public constraintLayoutLight.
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
import androidx.appcompat.widget.view.UITextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class ConfigItemEffectLightBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as constraintLayoutLight, because bind hands the
   * root in for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintLayoutLight;

  @NonNull
  public final ConstraintLayout constraintLayoutLightExtra;

  @NonNull
  public final SeekBar seekBarLightIntensity;

  @NonNull
  public final SeekBar seekBarLightPosX;

  @NonNull
  public final SeekBar seekBarLightPosY;

  @NonNull
  public final SeekBar seekBarLightSize;

  @NonNull
  public final SeekBar seekBarLightSpeed;

  @NonNull
  public final SwitchCompat switchLight;

  @NonNull
  public final TextView tvLight;

  /**
   * Unlike the other labels this child is typed UITextView; the assignment in bind casts the found
   * view to that class, so a layout that declares a plain TextView under tvLightColor fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final UITextView tvLightColor;

  @NonNull
  public final TextView tvLightIntensity;

  @NonNull
  public final TextView tvLightPosX;

  @NonNull
  public final TextView tvLightPosY;

  @NonNull
  public final TextView tvLightSize;

  @NonNull
  public final TextView tvLightSpeed;

  /**
   * Private; only bind calls it, after every one of the fifteen view arguments has passed its null
   * check.
   */
  private ConfigItemEffectLightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayoutLight,
      @NonNull ConstraintLayout constraintLayoutLightExtra,
      @NonNull SeekBar seekBarLightIntensity, @NonNull SeekBar seekBarLightPosX,
      @NonNull SeekBar seekBarLightPosY, @NonNull SeekBar seekBarLightSize,
      @NonNull SeekBar seekBarLightSpeed, @NonNull SwitchCompat switchLight,
      @NonNull TextView tvLight, @NonNull UITextView tvLightColor,
      @NonNull TextView tvLightIntensity, @NonNull TextView tvLightPosX,
      @NonNull TextView tvLightPosY, @NonNull TextView tvLightSize, @NonNull TextView tvLightSpeed) {
    this.rootView = rootView;
    this.constraintLayoutLight = constraintLayoutLight;
    this.constraintLayoutLightExtra = constraintLayoutLightExtra;
    this.seekBarLightIntensity = seekBarLightIntensity;
    this.seekBarLightPosX = seekBarLightPosX;
    this.seekBarLightPosY = seekBarLightPosY;
    this.seekBarLightSize = seekBarLightSize;
    this.seekBarLightSpeed = seekBarLightSpeed;
    this.switchLight = switchLight;
    this.tvLight = tvLight;
    this.tvLightColor = tvLightColor;
    this.tvLightIntensity = tvLightIntensity;
    this.tvLightPosX = tvLightPosX;
    this.tvLightPosY = tvLightPosY;
    this.tvLightSize = tvLightSize;
    this.tvLightSpeed = tvLightSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigItemEffectLightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout parameters
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigItemEffectLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent, if present, only shapes the layout
    // parameters, and addView attaches when asked. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.config_item_effect_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigItemEffectLightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is used directly instead of being looked up; if it is not a LinearLayout the cast
      // throws ClassCastException before any child is searched.
      LinearLayout constraintLayoutLight = (LinearLayout) rootView;

      // Lookups follow a fixed order, so when several children are absent only the earliest is
      // reported, for example seekBarLightPosX ahead of tvLightPosX.
      id = R.id.constraintLayoutLightExtra;
      ConstraintLayout constraintLayoutLightExtra = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutLightExtra == null) {
        break missingId;
      }

      id = R.id.seekBarLightIntensity;
      SeekBar seekBarLightIntensity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLightIntensity == null) {
        break missingId;
      }

      id = R.id.seekBarLightPosX;
      SeekBar seekBarLightPosX = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLightPosX == null) {
        break missingId;
      }

      id = R.id.seekBarLightPosY;
      SeekBar seekBarLightPosY = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLightPosY == null) {
        break missingId;
      }

      id = R.id.seekBarLightSize;
      SeekBar seekBarLightSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLightSize == null) {
        break missingId;
      }

      id = R.id.seekBarLightSpeed;
      SeekBar seekBarLightSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLightSpeed == null) {
        break missingId;
      }

      id = R.id.switchLight;
      SwitchCompat switchLight = ViewBindings.findChildViewById(rootView, id);
      if (switchLight == null) {
        break missingId;
      }

      id = R.id.tvLight;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tvLightColor;
      // The lookup is generic, so the result is cast to UITextView on assignment here; a view of
      // another class under this id throws ClassCastException.
      UITextView tvLightColor = ViewBindings.findChildViewById(rootView, id);
      if (tvLightColor == null) {
        break missingId;
      }

      id = R.id.tvLightIntensity;
      TextView tvLightIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvLightIntensity == null) {
        break missingId;
      }

      id = R.id.tvLightPosX;
      TextView tvLightPosX = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPosX == null) {
        break missingId;
      }

      id = R.id.tvLightPosY;
      TextView tvLightPosY = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPosY == null) {
        break missingId;
      }

      id = R.id.tvLightSize;
      TextView tvLightSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSize == null) {
        break missingId;
      }

      id = R.id.tvLightSpeed;
      TextView tvLightSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSpeed == null) {
        break missingId;
      }

      // The second argument is the same cast root again, which is why the root and
      // constraintLayoutLight always match.
      return new ConfigItemEffectLightBinding((LinearLayout) rootView, constraintLayoutLight,
          constraintLayoutLightExtra, seekBarLightIntensity, seekBarLightPosX, seekBarLightPosY,
          seekBarLightSize, seekBarLightSpeed, switchLight, tvLight, tvLightColor, tvLightIntensity,
          tvLightPosX, tvLightPosY, tvLightSize, tvLightSpeed);
    }
    // Reached only after a break; the resource name gives a readable package:type/name form of the
    // failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
