/*
 * Binds the fragment_config_color_palette_with_background layout: a LinearLayout root, three
 * CheckBox views, three colour labels and one background-colour label. The inflate overloads pass
 * the inflated root to bind. bind finds each of the seven children by id and creates the instance
 * only when all of them exist. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.view.UITextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class FragmentConfigColorPaletteWithBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbColor1;

  @NonNull
  public final CheckBox cbColor2;

  @NonNull
  public final CheckBox cbColor3;

  @NonNull
  public final UITextView tvBackgroundColor;

  @NonNull
  public final UITextView tvColor1;

  @NonNull
  public final UITextView tvColor2;

  @NonNull
  public final UITextView tvColor3;

  /**
   * The constructor is private, so construction goes only through bind's checked path.
   */
  private FragmentConfigColorPaletteWithBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbColor1, @NonNull CheckBox cbColor2, @NonNull CheckBox cbColor3,
      @NonNull UITextView tvBackgroundColor, @NonNull UITextView tvColor1,
      @NonNull UITextView tvColor2, @NonNull UITextView tvColor3) {
    this.rootView = rootView;
    this.cbColor1 = cbColor1;
    this.cbColor2 = cbColor2;
    this.cbColor3 = cbColor3;
    this.tvBackgroundColor = tvBackgroundColor;
    this.tvColor1 = tvColor1;
    this.tvColor2 = tvColor2;
    this.tvColor3 = tvColor3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigColorPaletteWithBackgroundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigColorPaletteWithBackgroundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params fit it. Attachment is done separately, which
    // keeps the returned view as the layout root. attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_config_color_palette_with_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigColorPaletteWithBackgroundBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, and each one records its id first. If both tvBackgroundColor
      // and tvColor2 are missing, only tvBackgroundColor is reported.
      id = R.id.cbColor1;
      CheckBox cbColor1 = ViewBindings.findChildViewById(rootView, id);
      if (cbColor1 == null) {
        break missingId;
      }

      id = R.id.cbColor2;
      CheckBox cbColor2 = ViewBindings.findChildViewById(rootView, id);
      if (cbColor2 == null) {
        break missingId;
      }

      id = R.id.cbColor3;
      CheckBox cbColor3 = ViewBindings.findChildViewById(rootView, id);
      if (cbColor3 == null) {
        break missingId;
      }

      id = R.id.tvBackgroundColor;
      UITextView tvBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundColor == null) {
        break missingId;
      }

      id = R.id.tvColor1;
      UITextView tvColor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvColor1 == null) {
        break missingId;
      }

      id = R.id.tvColor2;
      UITextView tvColor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvColor2 == null) {
        break missingId;
      }

      id = R.id.tvColor3;
      UITextView tvColor3 = ViewBindings.findChildViewById(rootView, id);
      if (tvColor3 == null) {
        break missingId;
      }

      // This line is reached only when all seven views were found. A root of another type fails
      // the cast with ClassCastException.
      return new FragmentConfigColorPaletteWithBackgroundBinding((LinearLayout) rootView, cbColor1,
          cbColor2, cbColor3, tvBackgroundColor, tvColor1, tvColor2, tvColor3);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
