/*
 * Holds typed references to the views of the item_rv_user_wallpaper layout: a delete UIImageView,
 * a favourite ImageView and a wallpaper UIImageView. inflate produces the root and bind resolves
 * the three children by id. Any missing child makes bind throw a NullPointerException that names
 * the missing resource, so every instance holds three non-null views.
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

public final class ItemRvUserWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other wallpaper item holders, this one holds a delete view and no premium view.
   */
  @NonNull
  public final UIImageView ivDelete;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final UIImageView ivWallpaper;

  private ItemRvUserWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIImageView ivDelete, @NonNull ImageView ivFavourite,
      @NonNull UIImageView ivWallpaper) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivFavourite = ivFavourite;
    this.ivWallpaper = ivWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvUserWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvUserWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to size the root's LayoutParams; attaching, if requested,
    // happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_user_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvUserWallpaperBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The lookup order is ivDelete, ivFavourite, ivWallpaper, and it decides which id is reported
    // when more than one view is absent.
    missingId: {
      id = R.id.ivDelete;
      UIImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivFavourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.ivWallpaper;
      UIImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is another
      // type.
      return new ItemRvUserWallpaperBinding((ConstraintLayout) rootView, ivDelete, ivFavourite,
          ivWallpaper);
    }
    // id holds the id of the failed lookup, which getResourceName turns into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
