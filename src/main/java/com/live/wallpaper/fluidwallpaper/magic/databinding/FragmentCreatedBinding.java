/*
 * Holds typed references to the views of the fragment_created layout, whose root is a
 * ConstraintLayout. inflate inflates that layout and passes its root to bind. bind finds the
 * eleven required children by id in declaration order and passes them, with the root, to the
 * private constructor. It throws if any is absent, so an existing instance never holds a null
 * view.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class FragmentCreatedBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutNoCreated;

  @NonNull
  public final FrameLayout flCreate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCreated;

  @NonNull
  public final ImageView ivNoCreated;

  @NonNull
  public final LinearLayout linearLayoutYourCreative;

  /**
   * Stored exactly as found; this binding sets no adapter, so filling the list is up to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvWallpaper;

  @NonNull
  public final TextView tvCreatedWallpaper;

  @NonNull
  public final TextView tvNoCreated;

  @NonNull
  public final TextView tvNoCreatedDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the arguments in bind; three ImageViews and four TextViews share
   * types, so a swap among them would still compile but bind the wrong views.
   */
  private FragmentCreatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutNoCreated, @NonNull FrameLayout flCreate,
      @NonNull ImageView ivBack, @NonNull ImageView ivCreated, @NonNull ImageView ivNoCreated,
      @NonNull LinearLayout linearLayoutYourCreative, @NonNull RecyclerView rvWallpaper,
      @NonNull TextView tvCreatedWallpaper, @NonNull TextView tvNoCreated,
      @NonNull TextView tvNoCreatedDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayoutNoCreated = constraintLayoutNoCreated;
    this.flCreate = flCreate;
    this.ivBack = ivBack;
    this.ivCreated = ivCreated;
    this.ivNoCreated = ivNoCreated;
    this.linearLayoutYourCreative = linearLayoutYourCreative;
    this.rvWallpaper = rvWallpaper;
    this.tvCreatedWallpaper = tvCreatedWallpaper;
    this.tvNoCreated = tvNoCreated;
    this.tvNoCreatedDescription = tvNoCreatedDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given container layout params nor attached, so the caller
    // must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand below so that bind
    // receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_created, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatedBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that could not be found.
    int id;
    missingId: {
      // Each id is stored before its lookup so the break can report it; if only ivCreated is
      // missing, the three lookups before it succeed, id ends as R.id.ivCreated, and the rest are
      // skipped.
      id = R.id.constraintLayoutNoCreated;
      ConstraintLayout constraintLayoutNoCreated = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutNoCreated == null) {
        break missingId;
      }

      id = R.id.flCreate;
      FrameLayout flCreate = ViewBindings.findChildViewById(rootView, id);
      if (flCreate == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCreated;
      ImageView ivCreated = ViewBindings.findChildViewById(rootView, id);
      if (ivCreated == null) {
        break missingId;
      }

      id = R.id.ivNoCreated;
      ImageView ivNoCreated = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCreated == null) {
        break missingId;
      }

      id = R.id.linearLayoutYourCreative;
      LinearLayout linearLayoutYourCreative = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutYourCreative == null) {
        break missingId;
      }

      id = R.id.rvWallpaper;
      RecyclerView rvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpaper == null) {
        break missingId;
      }

      id = R.id.tvCreatedWallpaper;
      TextView tvCreatedWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedWallpaper == null) {
        break missingId;
      }

      id = R.id.tvNoCreated;
      TextView tvNoCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCreated == null) {
        break missingId;
      }

      id = R.id.tvNoCreatedDescription;
      TextView tvNoCreatedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCreatedDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCreatedBinding((ConstraintLayout) rootView, constraintLayoutNoCreated,
          flCreate, ivBack, ivCreated, ivNoCreated, linearLayoutYourCreative, rvWallpaper,
          tvCreatedWallpaper, tvNoCreated, tvNoCreatedDescription, tvTitle);
    }
    // getResourceName turns the id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
