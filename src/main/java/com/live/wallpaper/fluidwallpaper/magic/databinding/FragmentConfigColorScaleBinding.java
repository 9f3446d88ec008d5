/*
 * Binds the fragment_config_color_scale layout, exposing a LinearLayout root and fourteen child
 * views. These are a cartoon-colours CheckBox with a TextView label, a UIFrameLayout container
 * with a SwitchCompat and TextView label, a background-colour UITextView, and eight UITextView
 * labels covering Full, High, Low and Medium for two colours. The inflate overloads inflate the
 * layout and pass it to bind. bind looks up each child by id in field order and builds the binding
 * only when all fourteen are present. The first absent one triggers a NullPointerException naming
 * that id.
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
import androidx.appcompat.widget.layout.UIFrameLayout;
import androidx.appcompat.widget.view.UITextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class FragmentConfigColorScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCartoonColors;

  /**
   * Despite its name, this field is typed UIFrameLayout, and bind requires the view with this id
   * to be that type.
   */
  @NonNull
  public final UIFrameLayout constraintLayoutDoublePalette;

  @NonNull
  public final SwitchCompat switchDoublePalette;

  @NonNull
  public final UITextView tvBackgroundColor;

  /**
   * tvCartoonColors and tvDoublePalette are plain TextView, while the other labels are UITextView.
   * Changing a view's class in the layout means changing its type here and in bind.
   */
  @NonNull
  public final TextView tvCartoonColors;

  @NonNull
  public final UITextView tvColor1Full;

  @NonNull
  public final UITextView tvColor1High;

  @NonNull
  public final UITextView tvColor1Low;

  @NonNull
  public final UITextView tvColor1Medium;

  @NonNull
  public final UITextView tvColor2Full;

  @NonNull
  public final UITextView tvColor2High;

  @NonNull
  public final UITextView tvColor2Low;

  @NonNull
  public final UITextView tvColor2Medium;

  @NonNull
  public final TextView tvDoublePalette;

  /**
   * The constructor is private, so instances exist only after bind has checked every view.
   */
  private FragmentConfigColorScaleBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCartoonColors,
      @NonNull UIFrameLayout constraintLayoutDoublePalette,
      @NonNull SwitchCompat switchDoublePalette, @NonNull UITextView tvBackgroundColor,
      @NonNull TextView tvCartoonColors, @NonNull UITextView tvColor1Full,
      @NonNull UITextView tvColor1High, @NonNull UITextView tvColor1Low,
      @NonNull UITextView tvColor1Medium, @NonNull UITextView tvColor2Full,
      @NonNull UITextView tvColor2High, @NonNull UITextView tvColor2Low,
      @NonNull UITextView tvColor2Medium, @NonNull TextView tvDoublePalette) {
    this.rootView = rootView;
    this.cbCartoonColors = cbCartoonColors;
    this.constraintLayoutDoublePalette = constraintLayoutDoublePalette;
    this.switchDoublePalette = switchDoublePalette;
    this.tvBackgroundColor = tvBackgroundColor;
    this.tvCartoonColors = tvCartoonColors;
    this.tvColor1Full = tvColor1Full;
    this.tvColor1High = tvColor1High;
    this.tvColor1Low = tvColor1Low;
    this.tvColor1Medium = tvColor1Medium;
    this.tvColor2Full = tvColor2Full;
    this.tvColor2High = tvColor2High;
    this.tvColor2Low = tvColor2Low;
    this.tvColor2Medium = tvColor2Medium;
    this.tvDoublePalette = tvDoublePalette;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigColorScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigColorScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than
    // parent. Attachment is then done manually when attachToParent is set, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_config_color_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigColorScaleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step stores the id before searching, so breaking out leaves id equal to the missing
      // view's id. For example, if switchDoublePalette and tvColor2Low are both absent, the search
      // stops at switchDoublePalette, and only that id is reported.
      id = R.id.cbCartoonColors;
      CheckBox cbCartoonColors = ViewBindings.findChildViewById(rootView, id);
      if (cbCartoonColors == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDoublePalette;
      // The variable's declared type decides the view class expected here. A view of another class
      // under this id makes the assignment throw ClassCastException.
      UIFrameLayout constraintLayoutDoublePalette = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDoublePalette == null) {
        break missingId;
      }

      id = R.id.switchDoublePalette;
      SwitchCompat switchDoublePalette = ViewBindings.findChildViewById(rootView, id);
      if (switchDoublePalette == null) {
        break missingId;
      }

      id = R.id.tvBackgroundColor;
      UITextView tvBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundColor == null) {
        break missingId;
      }

      id = R.id.tvCartoonColors;
      TextView tvCartoonColors = ViewBindings.findChildViewById(rootView, id);
      if (tvCartoonColors == null) {
        break missingId;
      }

      id = R.id.tvColor1Full;
      UITextView tvColor1Full = ViewBindings.findChildViewById(rootView, id);
      if (tvColor1Full == null) {
        break missingId;
      }

      id = R.id.tvColor1High;
      UITextView tvColor1High = ViewBindings.findChildViewById(rootView, id);
      if (tvColor1High == null) {
        break missingId;
      }

      id = R.id.tvColor1Low;
      UITextView tvColor1Low = ViewBindings.findChildViewById(rootView, id);
      if (tvColor1Low == null) {
        break missingId;
      }

      id = R.id.tvColor1Medium;
      UITextView tvColor1Medium = ViewBindings.findChildViewById(rootView, id);
      if (tvColor1Medium == null) {
        break missingId;
      }

      id = R.id.tvColor2Full;
      UITextView tvColor2Full = ViewBindings.findChildViewById(rootView, id);
      if (tvColor2Full == null) {
        break missingId;
      }

      id = R.id.tvColor2High;
      UITextView tvColor2High = ViewBindings.findChildViewById(rootView, id);
      if (tvColor2High == null) {
        break missingId;
      }

      id = R.id.tvColor2Low;
      UITextView tvColor2Low = ViewBindings.findChildViewById(rootView, id);
      if (tvColor2Low == null) {
        break missingId;
      }

      id = R.id.tvColor2Medium;
      UITextView tvColor2Medium = ViewBindings.findChildViewById(rootView, id);
      if (tvColor2Medium == null) {
        break missingId;
      }

      id = R.id.tvDoublePalette;
      TextView tvDoublePalette = ViewBindings.findChildViewById(rootView, id);
      if (tvDoublePalette == null) {
        break missingId;
      }

      // This line runs only after all fourteen lookups succeed. The root cast throws
      // ClassCastException if the top view is not a LinearLayout.
      return new FragmentConfigColorScaleBinding((LinearLayout) rootView, cbCartoonColors,
          constraintLayoutDoublePalette, switchDoublePalette, tvBackgroundColor, tvCartoonColors,
          tvColor1Full, tvColor1High, tvColor1Low, tvColor1Medium, tvColor2Full, tvColor2High,
          tvColor2Low, tvColor2Medium, tvDoublePalette);
    }
    // The id is converted to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
