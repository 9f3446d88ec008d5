/*
 * Binds the views of the activity_new_main layout to typed fields so callers need no per-view
 * lookups. Callers use one of the two inflate methods, or call bind on a view already inflated
 * from that layout. bind looks up every required child id in a fixed order and returns a binding
 * only when all are found. On the first missing id it throws a NullPointerException naming that
 * id. The finished binding holds the root and its children in final fields and never changes them.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.appcompat.widget.StatusBarLayout;
import androidx.appcompat.widget.layout.UIConstraintLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

/**
 * Holds the root view and every looked-up child; an instance only comes from bind, which passes no
 * null view into it.
 */
public final class ActivityNewMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the root only through the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor, so later code can read them
   * without null checks.
   */
  @NonNull
  public final LinearLayout constraintLayoutNew;

  @NonNull
  public final FrameAdLayout frameAdContainerBottom;

  @NonNull
  public final FrameAdLayout frameAdContainerTop;

  @NonNull
  public final ImageView ivCreated;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final UIConstraintLayout llCreated;

  @NonNull
  public final UIConstraintLayout llFavourite;

  @NonNull
  public final NestedScrollView nestedScrollViewWallpaper;

  @NonNull
  public final RecyclerView rvTabAll;

  @NonNull
  public final RecyclerView rvTabNew;

  @NonNull
  public final RecyclerView rvTabPremium;

  @NonNull
  public final RecyclerView rvTabTrending;

  @NonNull
  public final StatusBarLayout statusBarLayout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvFavourite;

  @NonNull
  public final TextView tvSeeAllAll;

  @NonNull
  public final TextView tvSeeAllNew;

  @NonNull
  public final TextView tvSeeAllPremium;

  @NonNull
  public final TextView tvSeeAllTrending;

  /**
   * Private so that instances only come from bind, after every lookup has succeeded; it only
   * stores its arguments.
   */
  private ActivityNewMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout constraintLayoutNew, @NonNull FrameAdLayout frameAdContainerBottom,
      @NonNull FrameAdLayout frameAdContainerTop, @NonNull ImageView ivCreated,
      @NonNull ImageView ivFavourite, @NonNull ImageView ivPremium, @NonNull ImageView ivSettings,
      @NonNull UIConstraintLayout llCreated, @NonNull UIConstraintLayout llFavourite,
      @NonNull NestedScrollView nestedScrollViewWallpaper, @NonNull RecyclerView rvTabAll,
      @NonNull RecyclerView rvTabNew, @NonNull RecyclerView rvTabPremium,
      @NonNull RecyclerView rvTabTrending, @NonNull StatusBarLayout statusBarLayout,
      @NonNull TextView tvAppName, @NonNull TextView tvCreate, @NonNull TextView tvFavourite,
      @NonNull TextView tvSeeAllAll, @NonNull TextView tvSeeAllNew, @NonNull TextView tvSeeAllPremium,
      @NonNull TextView tvSeeAllTrending) {
    this.rootView = rootView;
    this.constraintLayoutNew = constraintLayoutNew;
    this.frameAdContainerBottom = frameAdContainerBottom;
    this.frameAdContainerTop = frameAdContainerTop;
    this.ivCreated = ivCreated;
    this.ivFavourite = ivFavourite;
    this.ivPremium = ivPremium;
    this.ivSettings = ivSettings;
    this.llCreated = llCreated;
    this.llFavourite = llFavourite;
    this.nestedScrollViewWallpaper = nestedScrollViewWallpaper;
    this.rvTabAll = rvTabAll;
    this.rvTabNew = rvTabNew;
    this.rvTabPremium = rvTabPremium;
    this.rvTabTrending = rvTabTrending;
    this.statusBarLayout = statusBarLayout;
    this.tvAppName = tvAppName;
    this.tvCreate = tvCreate;
    this.tvFavourite = tvFavourite;
    this.tvSeeAllAll = tvSeeAllAll;
    this.tvSeeAllNew = tvSeeAllNew;
    this.tvSeeAllPremium = tvSeeAllPremium;
    this.tvSeeAllTrending = tvSeeAllTrending;
  }

  /**
   * Returns the view inflate produced or bind received; callers such as an activity hand this to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root gets no layout params from a container, and the caller
   * must attach it itself.
   */
  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that inflate returns the layout root rather than parent,
    // while parent can still supply layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup runs whether the view was inflated here or elsewhere.
    return bind(root);
  }

  /**
   * Checks each required id in field order and stops at the first one missing from rootView's
   * descendants.
   */
  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it still names the view that failed.
    int id;
    // Every null check breaks out of this labelled block; only a full pass reaches the return
    // inside it, and any break falls through to the throw.
    missingId: {
      id = R.id.constraintLayoutNew;
      // The generic return is cast to the declared type, so a view with this id but of another
      // class throws ClassCastException instead of being skipped.
      LinearLayout constraintLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutNew == null) {
        break missingId;
      }

      id = R.id.frameAdContainerBottom;
      FrameAdLayout frameAdContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameAdContainerBottom == null) {
        break missingId;
      }

      id = R.id.frameAdContainerTop;
      FrameAdLayout frameAdContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (frameAdContainerTop == null) {
        break missingId;
      }

      id = R.id.ivCreated;
      ImageView ivCreated = ViewBindings.findChildViewById(rootView, id);
      if (ivCreated == null) {
        break missingId;
      }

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

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.llCreated;
      UIConstraintLayout llCreated = ViewBindings.findChildViewById(rootView, id);
      if (llCreated == null) {
        break missingId;
      }

      id = R.id.llFavourite;
      UIConstraintLayout llFavourite = ViewBindings.findChildViewById(rootView, id);
      if (llFavourite == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewWallpaper;
      NestedScrollView nestedScrollViewWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewWallpaper == null) {
        break missingId;
      }

      id = R.id.rvTabAll;
      RecyclerView rvTabAll = ViewBindings.findChildViewById(rootView, id);
      if (rvTabAll == null) {
        break missingId;
      }

      id = R.id.rvTabNew;
      RecyclerView rvTabNew = ViewBindings.findChildViewById(rootView, id);
      if (rvTabNew == null) {
        break missingId;
      }

      id = R.id.rvTabPremium;
      RecyclerView rvTabPremium = ViewBindings.findChildViewById(rootView, id);
      if (rvTabPremium == null) {
        break missingId;
      }

      id = R.id.rvTabTrending;
      RecyclerView rvTabTrending = ViewBindings.findChildViewById(rootView, id);
      if (rvTabTrending == null) {
        break missingId;
      }

      id = R.id.statusBarLayout;
      StatusBarLayout statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvFavourite;
      TextView tvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourite == null) {
        break missingId;
      }

      id = R.id.tvSeeAllAll;
      TextView tvSeeAllAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllAll == null) {
        break missingId;
      }

      id = R.id.tvSeeAllNew;
      TextView tvSeeAllNew = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllNew == null) {
        break missingId;
      }

      id = R.id.tvSeeAllPremium;
      TextView tvSeeAllPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllPremium == null) {
        break missingId;
      }

      id = R.id.tvSeeAllTrending;
      TextView tvSeeAllTrending = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllTrending == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; a layout whose root is another class throws
      // ClassCastException here after all children were found.
      return new ActivityNewMainBinding((ConstraintLayout) rootView, constraintLayoutNew,
          frameAdContainerBottom, frameAdContainerTop, ivCreated, ivFavourite, ivPremium,
          ivSettings, llCreated, llFavourite, nestedScrollViewWallpaper, rvTabAll, rvTabNew,
          rvTabPremium, rvTabTrending, statusBarLayout, tvAppName, tvCreate, tvFavourite,
          tvSeeAllAll, tvSeeAllNew, tvSeeAllPremium, tvSeeAllTrending);
    }
    // Example: if ivPremium is missing, the first four lookups succeed and id is R.id.ivPremium at
    // the break, so getResourceName gives its full "package:id/ivPremium" name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with that name tells the caller which required view the inflated
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
