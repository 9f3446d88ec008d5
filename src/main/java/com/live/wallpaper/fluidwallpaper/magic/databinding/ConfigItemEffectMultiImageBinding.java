/*
 * Turns the config_item_effect_multi_image layout into one object with final fields for its
 * switch, mix-colour check box, intensity seek bar, extra container and three labels. Either
 * inflate method inflates the layout and calls bind, and bind also accepts a view already inflated
 * from that layout. bind looks the children up by id in a fixed order, stopping with a
 * NullPointerException that names the first missing id. A returned binding thus always has every
 * field set. The root LinearLayout is kept both as the private root and as
 * constraintLayoutMultiImage.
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

public final class ConfigItemEffectMultiImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same root as constraintLayoutMultiImage.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMultiImageMixColor;

  @NonNull
  public final LinearLayout constraintLayoutMultiImage;

  @NonNull
  public final ConstraintLayout constraintLayoutMultiImageExtra;

  @NonNull
  public final SeekBar seekBarMultiImageIntensity;

  @NonNull
  public final SwitchCompat switchMultiImage;

  @NonNull
  public final TextView tvMultiImage;

  @NonNull
  public final TextView tvMultiImageIntensity;

  @NonNull
  public final TextView tvMultiImageMixColor;

  /**
   * Private; bind is the only caller and calls it only once every child has been found.
   */
  private ConfigItemEffectMultiImageBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbMultiImageMixColor, @NonNull LinearLayout constraintLayoutMultiImage,
      @NonNull ConstraintLayout constraintLayoutMultiImageExtra,
      @NonNull SeekBar seekBarMultiImageIntensity, @NonNull SwitchCompat switchMultiImage,
      @NonNull TextView tvMultiImage, @NonNull TextView tvMultiImageIntensity,
      @NonNull TextView tvMultiImageMixColor) {
    this.rootView = rootView;
    this.cbMultiImageMixColor = cbMultiImageMixColor;
    this.constraintLayoutMultiImage = constraintLayoutMultiImage;
    this.constraintLayoutMultiImageExtra = constraintLayoutMultiImageExtra;
    this.seekBarMultiImageIntensity = seekBarMultiImageIntensity;
    this.switchMultiImage = switchMultiImage;
    this.tvMultiImage = tvMultiImage;
    this.tvMultiImageIntensity = tvMultiImageIntensity;
    this.tvMultiImageMixColor = tvMultiImageMixColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigItemEffectMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes stay unapplied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigItemEffectMultiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters and addView attaches
    // when requested. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.config_item_effect_multi_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigItemEffectMultiImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The check box lookup comes before the root cast, so its absence is reported even when the
      // root is not a LinearLayout.
      id = R.id.cbMultiImageMixColor;
      CheckBox cbMultiImageMixColor = ViewBindings.findChildViewById(rootView, id);
      if (cbMultiImageMixColor == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root of any other type throws
      // ClassCastException at this point.
      LinearLayout constraintLayoutMultiImage = (LinearLayout) rootView;

      id = R.id.constraintLayoutMultiImageExtra;
      ConstraintLayout constraintLayoutMultiImageExtra = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMultiImageExtra == null) {
        break missingId;
      }

      // With several children absent, only the earliest in this order is named; a missing seek bar
      // hides a missing tvMultiImageIntensity.
      id = R.id.seekBarMultiImageIntensity;
      SeekBar seekBarMultiImageIntensity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMultiImageIntensity == null) {
        break missingId;
      }

      id = R.id.switchMultiImage;
      SwitchCompat switchMultiImage = ViewBindings.findChildViewById(rootView, id);
      if (switchMultiImage == null) {
        break missingId;
      }

      id = R.id.tvMultiImage;
      TextView tvMultiImage = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiImage == null) {
        break missingId;
      }

      id = R.id.tvMultiImageIntensity;
      TextView tvMultiImageIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiImageIntensity == null) {
        break missingId;
      }

      id = R.id.tvMultiImageMixColor;
      TextView tvMultiImageMixColor = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiImageMixColor == null) {
        break missingId;
      }

      // The same cast root fills both the private root and constraintLayoutMultiImage.
      return new ConfigItemEffectMultiImageBinding((LinearLayout) rootView, cbMultiImageMixColor,
          constraintLayoutMultiImage, constraintLayoutMultiImageExtra, seekBarMultiImageIntensity,
          switchMultiImage, tvMultiImage, tvMultiImageIntensity, tvMultiImageMixColor);
    }
    // Reached only by a break; the resource name turns the failing numeric id into readable
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
