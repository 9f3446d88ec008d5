/*
 * Holds typed references to the views of the item_rv_system_wallpaper layout: favourite and
 * premium ImageViews and a wallpaper UIImageView. The view set and the lookup order are the same
 * as in ItemRvNewWallpaperBinding. Callers either inflate the layout through inflate or pass an
 * existing view to bind, and both routes end in bind's checked lookups.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.view.UIImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class ItemRvSystemWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivPremium;

  /**
   * The wallpaper view is exposed as a UIImageView, while the two marker views are plain
   * ImageViews.
   */
  @NonNull
  public final UIImageView ivWallpaper;

  private ItemRvSystemWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFavourite, @NonNull ImageView ivPremium,
      @NonNull UIImageView ivWallpaper) {
    this.rootView = rootView;
    this.ivFavourite = ivFavourite;
    this.ivPremium = ivPremium;
    this.ivWallpaper = ivWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvSystemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and does not attach, so the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvSystemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment; the optional addView below performs the
    // attachment, so it happens at most once. A null parent together with attachToParent set to
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_rv_system_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvSystemWallpaperBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Leaving this block through break skips the constructor and falls through to the error.
    // Finishing every lookup returns before the block ends.
    missingId: {
      id = R.id.ivFavourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivWallpaper;
      UIImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookups succeed.
      return new ItemRvSystemWallpaperBinding((ConstraintLayout) rootView, ivFavourite, ivPremium,
          ivWallpaper);
    }
    // id still holds the value assigned just before the failed lookup. For example, a missing
    // ivPremium leaves id equal to R.id.ivPremium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
