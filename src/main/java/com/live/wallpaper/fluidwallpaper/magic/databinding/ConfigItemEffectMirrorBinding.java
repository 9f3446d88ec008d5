/*
 * Turns the config_item_effect_mirror layout into one object with final fields for its switch,
 * mix-colour check box, two extra containers and four labels, one of them showing the current
 * mirror pattern. Both inflate methods inflate the layout and hand it to bind, which can also be
 * called on a view inflated elsewhere from that layout. bind searches the children by id in a set
 * order and throws a NullPointerException naming the first one missing. Any returned binding
 * therefore has all fields filled. The root LinearLayout is stored both privately and as
 * constraintLayoutMirror.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class ConfigItemEffectMirrorBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to constraintLayoutMirror, since bind passes the root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMirrorMixColor;

  @NonNull
  public final LinearLayout constraintLayoutMirror;

  @NonNull
  public final ConstraintLayout constraintLayoutMirrorExtra;

  @NonNull
  public final ConstraintLayout constraintLayoutMirrorPattern;

  @NonNull
  public final SwitchCompat switchMirror;

  @NonNull
  public final TextView tvCurrentMirrorPattern;

  @NonNull
  public final TextView tvMirror;

  @NonNull
  public final TextView tvMirrorMixColor;

  @NonNull
  public final TextView tvMirrorPattern;

  /**
   * Private, so the only way in is bind, which has null-checked every child first.
   */
  private ConfigItemEffectMirrorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbMirrorMixColor, @NonNull LinearLayout constraintLayoutMirror,
      @NonNull ConstraintLayout constraintLayoutMirrorExtra,
      @NonNull ConstraintLayout constraintLayoutMirrorPattern, @NonNull SwitchCompat switchMirror,
      @NonNull TextView tvCurrentMirrorPattern, @NonNull TextView tvMirror,
      @NonNull TextView tvMirrorMixColor, @NonNull TextView tvMirrorPattern) {
    this.rootView = rootView;
    this.cbMirrorMixColor = cbMirrorMixColor;
    this.constraintLayoutMirror = constraintLayoutMirror;
    this.constraintLayoutMirrorExtra = constraintLayoutMirrorExtra;
    this.constraintLayoutMirrorPattern = constraintLayoutMirrorPattern;
    this.switchMirror = switchMirror;
    this.tvCurrentMirrorPattern = tvCurrentMirrorPattern;
    this.tvMirror = tvMirror;
    this.tvMirrorMixColor = tvMirrorMixColor;
    this.tvMirrorPattern = tvMirrorPattern;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigItemEffectMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from a container until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigItemEffectMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; parent only guides layout parameters, and addView attaches
    // on request. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.config_item_effect_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigItemEffectMirrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The check box is searched before the root is cast, so a root lacking it reports the
      // missing view even when the root is not a LinearLayout.
      id = R.id.cbMirrorMixColor;
      CheckBox cbMirrorMixColor = ViewBindings.findChildViewById(rootView, id);
      if (cbMirrorMixColor == null) {
        break missingId;
      }

      // Only after the check box is found is the root cast; a root of another type throws
      // ClassCastException here.
      LinearLayout constraintLayoutMirror = (LinearLayout) rootView;

      id = R.id.constraintLayoutMirrorExtra;
      ConstraintLayout constraintLayoutMirrorExtra = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMirrorExtra == null) {
        break missingId;
      }

      // A second ConstraintLayout under its own id; if both it and constraintLayoutMirrorExtra are
      // missing, the error names constraintLayoutMirrorExtra, which is checked first.
      id = R.id.constraintLayoutMirrorPattern;
      ConstraintLayout constraintLayoutMirrorPattern = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMirrorPattern == null) {
        break missingId;
      }

      id = R.id.switchMirror;
      SwitchCompat switchMirror = ViewBindings.findChildViewById(rootView, id);
      if (switchMirror == null) {
        break missingId;
      }

      id = R.id.tvCurrentMirrorPattern;
      TextView tvCurrentMirrorPattern = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMirrorPattern == null) {
        break missingId;
      }

      id = R.id.tvMirror;
      TextView tvMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvMirror == null) {
        break missingId;
      }

      id = R.id.tvMirrorMixColor;
      TextView tvMirrorMixColor = ViewBindings.findChildViewById(rootView, id);
      if (tvMirrorMixColor == null) {
        break missingId;
      }

      id = R.id.tvMirrorPattern;
      TextView tvMirrorPattern = ViewBindings.findChildViewById(rootView, id);
      if (tvMirrorPattern == null) {
        break missingId;
      }

      // The cast root is passed twice, once as the private root and once as
      // constraintLayoutMirror.
      return new ConfigItemEffectMirrorBinding((LinearLayout) rootView, cbMirrorMixColor,
          constraintLayoutMirror, constraintLayoutMirrorExtra, constraintLayoutMirrorPattern,
          switchMirror, tvCurrentMirrorPattern, tvMirror, tvMirrorMixColor, tvMirrorPattern);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
