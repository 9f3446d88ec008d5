/*
 * Holds typed references to the three views of the item_rv_new_wallpaper layout: two ImageViews
 * for the favourite and premium marks and a UIImageView for the wallpaper. inflate creates the
 * layout and hands it to bind, which checks each child in turn. Only a fully resolved set of views
 * produces an instance; otherwise bind throws.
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

public final class ItemRvNewWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivPremium;

  /**
   * The field is typed as UIImageView, so the view with this id in the layout must be of that type
   * for the lookup to give a usable reference.
   */
  @NonNull
  public final UIImageView ivWallpaper;

  private ItemRvNewWallpaperBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRvNewWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvNewWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens separately, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_rv_new_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvNewWallpaperBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The lookups run in the order ivFavourite, ivPremium, ivWallpaper, and the first one that
    // fails stops the rest. If two views are missing, only the earlier one is reported.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even when all
      // three children were found.
      return new ItemRvNewWallpaperBinding((ConstraintLayout) rootView, ivFavourite, ivPremium,
          ivWallpaper);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
