/*
 * Turns the config_item_effect_highlight layout into one object whose final fields hold its on/off
 * switch, intensity seek bar, two labels and extra container. Both inflate methods end in bind,
 * and bind also works on a view already inflated from that layout. bind resolves each child by id
 * in a fixed order and throws on the first one it cannot find. An instance therefore exists only
 * when every field is filled. The root LinearLayout is held twice, as the private root and as the
 * public constraintLayoutHighlight.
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

public final class ConfigItemEffectHighlightBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object for this field and for
   * constraintLayoutHighlight.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintLayoutHighlight;

  @NonNull
  public final ConstraintLayout constraintLayoutHighlightExtra;

  @NonNull
  public final SeekBar seekBarHighlightIntensity;

  @NonNull
  public final SwitchCompat switchHighlight;

  @NonNull
  public final TextView tvHighlight;

  @NonNull
  public final TextView tvHighlightIntensity;

  /**
   * Private, so instances come only from bind, which has already checked every child argument
   * against null.
   */
  private ConfigItemEffectHighlightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayoutHighlight,
      @NonNull ConstraintLayout constraintLayoutHighlightExtra,
      @NonNull SeekBar seekBarHighlightIntensity, @NonNull SwitchCompat switchHighlight,
      @NonNull TextView tvHighlight, @NonNull TextView tvHighlightIntensity) {
    this.rootView = rootView;
    this.constraintLayoutHighlight = constraintLayoutHighlight;
    this.constraintLayoutHighlightExtra = constraintLayoutHighlightExtra;
    this.seekBarHighlightIntensity = seekBarHighlightIntensity;
    this.switchHighlight = switchHighlight;
    this.tvHighlight = tvHighlight;
    this.tvHighlightIntensity = tvHighlightIntensity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigItemEffectHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes get no container to build parameters
    // from, so whoever attaches it later decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigItemEffectHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout parameters and addView does the
    // attaching. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.config_item_effect_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigItemEffectHighlightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException before any child lookup.
      LinearLayout constraintLayoutHighlight = (LinearLayout) rootView;

      // Checks run in declaration order, so if both the extra container and the seek bar are
      // absent, the error names constraintLayoutHighlightExtra.
      id = R.id.constraintLayoutHighlightExtra;
      ConstraintLayout constraintLayoutHighlightExtra = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHighlightExtra == null) {
        break missingId;
      }

      id = R.id.seekBarHighlightIntensity;
      SeekBar seekBarHighlightIntensity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarHighlightIntensity == null) {
        break missingId;
      }

      id = R.id.switchHighlight;
      SwitchCompat switchHighlight = ViewBindings.findChildViewById(rootView, id);
      if (switchHighlight == null) {
        break missingId;
      }

      id = R.id.tvHighlight;
      TextView tvHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlight == null) {
        break missingId;
      }

      id = R.id.tvHighlightIntensity;
      TextView tvHighlightIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightIntensity == null) {
        break missingId;
      }

      return new ConfigItemEffectHighlightBinding((LinearLayout) rootView,
          constraintLayoutHighlight, constraintLayoutHighlightExtra, seekBarHighlightIntensity,
          switchHighlight, tvHighlight, tvHighlightIntensity);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
