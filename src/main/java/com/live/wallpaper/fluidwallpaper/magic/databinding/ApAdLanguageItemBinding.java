/*
 * Binds the two child views of the ap_ad_language_item layout, a CheckedTextView and an ImageView,
 * under a UIFrameLayout root. Both inflate methods end in bind, which looks up checkTextView and
 * then ivIcon and throws NullPointerException naming the first absent id, so a returned binding
 * has both fields non-null.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.layout.UIFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class ApAdLanguageItemBinding implements ViewBinding {
  @NonNull
  private final UIFrameLayout rootView;

  @NonNull
  public final CheckedTextView checkTextView;

  @NonNull
  public final ImageView ivIcon;

  private ApAdLanguageItemBinding(@NonNull UIFrameLayout rootView,
      @NonNull CheckedTextView checkTextView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.checkTextView = checkTextView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public UIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApAdLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApAdLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the root is added by hand when asked, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ap_ad_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApAdLanguageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkTextView;
      CheckedTextView checkTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkTextView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ApAdLanguageItemBinding((UIFrameLayout) rootView, checkTextView, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
