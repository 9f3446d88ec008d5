/*
 * Binds the fragment_favourite layout: both inflate overloads route into bind, which finds seven
 * descendant views by ID in a fixed order and hands them, with the root cast to ConstraintLayout,
 * to the private constructor. A binding exists only when every view was found, so callers can use
 * the final fields without null checks. The first missing ID stops binding with a
 * NullPointerException that names it.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class FragmentFavouriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoFavourite;

  @NonNull
  public final ConstraintLayout llFavourite;

  @NonNull
  public final RecyclerView rvWallpaper;

  @NonNull
  public final TextView tvNoFavourite;

  @NonNull
  public final TextView tvNoFavouriteDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentFavouriteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNoFavourite, @NonNull ConstraintLayout llFavourite,
      @NonNull RecyclerView rvWallpaper, @NonNull TextView tvNoFavourite,
      @NonNull TextView tvNoFavouriteDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNoFavourite = ivNoFavourite;
    this.llFavourite = llFavourite;
    this.rvWallpaper = rvWallpaper;
    this.tvNoFavourite = tvNoFavourite;
    this.tvNoFavouriteDescription = tvNoFavouriteDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters. Attaching is done
    // separately below, which keeps the returned view the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so breaking out of this labeled block leaves
    // id at the first view not found and skips all later lookups.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNoFavourite;
      ImageView ivNoFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivNoFavourite == null) {
        break missingId;
      }

      id = R.id.llFavourite;
      ConstraintLayout llFavourite = ViewBindings.findChildViewById(rootView, id);
      if (llFavourite == null) {
        break missingId;
      }

      id = R.id.rvWallpaper;
      RecyclerView rvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpaper == null) {
        break missingId;
      }

      id = R.id.tvNoFavourite;
      TextView tvNoFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFavourite == null) {
        break missingId;
      }

      id = R.id.tvNoFavouriteDescription;
      TextView tvNoFavouriteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFavouriteDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentFavouriteBinding((ConstraintLayout) rootView, ivBack, ivNoFavourite,
          llFavourite, rvWallpaper, tvNoFavourite, tvNoFavouriteDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
