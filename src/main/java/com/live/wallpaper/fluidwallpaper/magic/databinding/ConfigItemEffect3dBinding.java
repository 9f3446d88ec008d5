/*
 * Binds the views of the config_item_effect_3d layout: a switch, a checkbox, four seek bars, six
 * text views and an inner ConstraintLayout, all under a LinearLayout root. A binding comes from an
 * inflate method, which inflates the layout and passes its root to bind, or from calling bind on a
 * view the caller already holds. bind fetches each child by id in a fixed order and throws
 * NullPointerException naming the first one it cannot find, so every field of a returned binding
 * is set. The root fills two fields, rootView and constraintLayout3D, because bind casts it rather
 * than looking it up.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ConfigItemEffect3dBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb3DOnlyReflectionsGlow;

  /**
   * Holds the same object as rootView: bind takes it by casting the root, not by an id lookup, so
   * changes through either field affect one LinearLayout.
   */
  @NonNull
  public final LinearLayout constraintLayout3D;

  @NonNull
  public final ConstraintLayout constraintLayout3DExtra;

  @NonNull
  public final SeekBar seekBar3DBlurFocus;

  @NonNull
  public final SeekBar seekBar3DBrightness;

  @NonNull
  public final SeekBar seekBar3DColorBrightness;

  @NonNull
  public final SeekBar seekBar3DIntensity;

  @NonNull
  public final SwitchCompat switch3D;

  @NonNull
  public final TextView tv3D;

  @NonNull
  public final TextView tv3DBlurFocus;

  @NonNull
  public final TextView tv3DBrightness;

  @NonNull
  public final TextView tv3DColorBrightness;

  @NonNull
  public final TextView tv3DIntensity;

  @NonNull
  public final TextView tv3DOnlyReflectionsGlow;

  private ConfigItemEffect3dBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cb3DOnlyReflectionsGlow, @NonNull LinearLayout constraintLayout3D,
      @NonNull ConstraintLayout constraintLayout3DExtra, @NonNull SeekBar seekBar3DBlurFocus,
      @NonNull SeekBar seekBar3DBrightness, @NonNull SeekBar seekBar3DColorBrightness,
      @NonNull SeekBar seekBar3DIntensity, @NonNull SwitchCompat switch3D, @NonNull TextView tv3D,
      @NonNull TextView tv3DBlurFocus, @NonNull TextView tv3DBrightness,
      @NonNull TextView tv3DColorBrightness, @NonNull TextView tv3DIntensity,
      @NonNull TextView tv3DOnlyReflectionsGlow) {
    this.rootView = rootView;
    this.cb3DOnlyReflectionsGlow = cb3DOnlyReflectionsGlow;
    this.constraintLayout3D = constraintLayout3D;
    this.constraintLayout3DExtra = constraintLayout3DExtra;
    this.seekBar3DBlurFocus = seekBar3DBlurFocus;
    this.seekBar3DBrightness = seekBar3DBrightness;
    this.seekBar3DColorBrightness = seekBar3DColorBrightness;
    this.seekBar3DIntensity = seekBar3DIntensity;
    this.switch3D = switch3D;
    this.tv3D = tv3D;
    this.tv3DBlurFocus = tv3DBlurFocus;
    this.tv3DBrightness = tv3DBrightness;
    this.tv3DColorBrightness = tv3DColorBrightness;
    this.tv3DIntensity = tv3DIntensity;
    this.tv3DOnlyReflectionsGlow = tv3DOnlyReflectionsGlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigItemEffect3dBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflater has no parent to build layout
    // params for the root, and the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigItemEffect3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent, which
    // bind needs; any attaching happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.config_item_effect_3d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigItemEffect3dBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checkbox is looked up before the root is cast, so a missing checkbox is reported as a
      // missing view even when the root has the wrong type.
      id = R.id.cb3DOnlyReflectionsGlow;
      CheckBox cb3DOnlyReflectionsGlow = ViewBindings.findChildViewById(rootView, id);
      if (cb3DOnlyReflectionsGlow == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id; a root that is not a LinearLayout throws
      // ClassCastException here, before the twelve lookups that follow.
      LinearLayout constraintLayout3D = (LinearLayout) rootView;

      // Each id is assigned before its lookup so that after a break the variable still holds the
      // id that failed; with seekBar3DBrightness and tv3D both missing, the chain stops at
      // seekBar3DBrightness and only that name reaches the message.
      id = R.id.constraintLayout3DExtra;
      ConstraintLayout constraintLayout3DExtra = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3DExtra == null) {
        break missingId;
      }

      id = R.id.seekBar3DBlurFocus;
      SeekBar seekBar3DBlurFocus = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3DBlurFocus == null) {
        break missingId;
      }

      id = R.id.seekBar3DBrightness;
      SeekBar seekBar3DBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3DBrightness == null) {
        break missingId;
      }

      id = R.id.seekBar3DColorBrightness;
      SeekBar seekBar3DColorBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3DColorBrightness == null) {
        break missingId;
      }

      id = R.id.seekBar3DIntensity;
      SeekBar seekBar3DIntensity = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3DIntensity == null) {
        break missingId;
      }

      id = R.id.switch3D;
      SwitchCompat switch3D = ViewBindings.findChildViewById(rootView, id);
      if (switch3D == null) {
        break missingId;
      }

      id = R.id.tv3D;
      TextView tv3D = ViewBindings.findChildViewById(rootView, id);
      if (tv3D == null) {
        break missingId;
      }

      id = R.id.tv3DBlurFocus;
      TextView tv3DBlurFocus = ViewBindings.findChildViewById(rootView, id);
      if (tv3DBlurFocus == null) {
        break missingId;
      }

      id = R.id.tv3DBrightness;
      TextView tv3DBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tv3DBrightness == null) {
        break missingId;
      }

      id = R.id.tv3DColorBrightness;
      TextView tv3DColorBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tv3DColorBrightness == null) {
        break missingId;
      }

      id = R.id.tv3DIntensity;
      TextView tv3DIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tv3DIntensity == null) {
        break missingId;
      }

      id = R.id.tv3DOnlyReflectionsGlow;
      TextView tv3DOnlyReflectionsGlow = ViewBindings.findChildViewById(rootView, id);
      if (tv3DOnlyReflectionsGlow == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the root is passed twice, once as
      // rootView and once as constraintLayout3D.
      return new ConfigItemEffect3dBinding((LinearLayout) rootView, cb3DOnlyReflectionsGlow,
          constraintLayout3D, constraintLayout3DExtra, seekBar3DBlurFocus, seekBar3DBrightness,
          seekBar3DColorBrightness, seekBar3DIntensity, switch3D, tv3D, tv3DBlurFocus,
          tv3DBrightness, tv3DColorBrightness, tv3DIntensity, tv3DOnlyReflectionsGlow);
    }
    // Reached only through a break; getResourceName turns the stored int id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
