/*
 * Holds typed references to the fragment_config_color_palette layout: its LinearLayout root, six
 * CheckBox views and six UITextView labels. Both inflate overloads end in bind, and a caller
 * holding an already inflated view can call bind directly. bind looks up all twelve children by id
 * and builds an instance only when every lookup succeeds. The first missing view stops the build
 * with a NullPointerException that names its id. All fields are final, so a binding keeps pointing
 * at the same views for its whole life.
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

public final class FragmentConfigColorPaletteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbColor1;

  @NonNull
  public final CheckBox cbColor2;

  @NonNull
  public final CheckBox cbColor3;

  @NonNull
  public final CheckBox cbColor4;

  @NonNull
  public final CheckBox cbColor5;

  @NonNull
  public final CheckBox cbColor6;

  @NonNull
  public final UITextView tvColor1;

  @NonNull
  public final UITextView tvColor2;

  @NonNull
  public final UITextView tvColor3;

  @NonNull
  public final UITextView tvColor4;

  @NonNull
  public final UITextView tvColor5;

  @NonNull
  public final UITextView tvColor6;

  /**
   * The constructor is private, so instances come only from bind after every view has been found
   * non-null.
   */
  private FragmentConfigColorPaletteBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbColor1, @NonNull CheckBox cbColor2, @NonNull CheckBox cbColor3,
      @NonNull CheckBox cbColor4, @NonNull CheckBox cbColor5, @NonNull CheckBox cbColor6,
      @NonNull UITextView tvColor1, @NonNull UITextView tvColor2, @NonNull UITextView tvColor3,
      @NonNull UITextView tvColor4, @NonNull UITextView tvColor5, @NonNull UITextView tvColor6) {
    this.rootView = rootView;
    this.cbColor1 = cbColor1;
    this.cbColor2 = cbColor2;
    this.cbColor3 = cbColor3;
    this.cbColor4 = cbColor4;
    this.cbColor5 = cbColor5;
    this.cbColor6 = cbColor6;
    this.tvColor1 = tvColor1;
    this.tvColor2 = tvColor2;
    this.tvColor3 = tvColor3;
    this.tvColor4 = tvColor4;
    this.tvColor5 = tvColor5;
    this.tvColor6 = tvColor6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigColorPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigColorPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // and still return the layout's own root, which is attached by hand below. When attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_config_color_palette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigColorPaletteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id that was not found. For
      // example, if cbColor3 is absent, id is R.id.cbColor3 when the block is left, and the
      // lookups after it never run.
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

      id = R.id.cbColor4;
      CheckBox cbColor4 = ViewBindings.findChildViewById(rootView, id);
      if (cbColor4 == null) {
        break missingId;
      }

      id = R.id.cbColor5;
      CheckBox cbColor5 = ViewBindings.findChildViewById(rootView, id);
      if (cbColor5 == null) {
        break missingId;
      }

      id = R.id.cbColor6;
      CheckBox cbColor6 = ViewBindings.findChildViewById(rootView, id);
      if (cbColor6 == null) {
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

      id = R.id.tvColor4;
      UITextView tvColor4 = ViewBindings.findChildViewById(rootView, id);
      if (tvColor4 == null) {
        break missingId;
      }

      id = R.id.tvColor5;
      UITextView tvColor5 = ViewBindings.findChildViewById(rootView, id);
      if (tvColor5 == null) {
        break missingId;
      }

      id = R.id.tvColor6;
      UITextView tvColor6 = ViewBindings.findChildViewById(rootView, id);
      if (tvColor6 == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups have succeeded. The cast throws
      // ClassCastException if the top view is not a LinearLayout.
      return new FragmentConfigColorPaletteBinding((LinearLayout) rootView, cbColor1, cbColor2,
          cbColor3, cbColor4, cbColor5, cbColor6, tvColor1, tvColor2, tvColor3, tvColor4, tvColor5,
          tvColor6);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view was missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
