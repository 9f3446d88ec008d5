/*
 * Binds the views of the ap_activity_lang_support layout to typed fields so callers need no
 * lookups of their own. A binding comes from one of the two inflate methods, which both end in
 * bind, or from calling bind on a view the caller already holds. bind looks up six children by id
 * in a fixed order and throws NullPointerException naming the first absent one, so a returned
 * binding has every field set.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class ApActivityLangSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adGroup;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ProgressBar langProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ApActivityLangSupportBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adGroup, @NonNull ImageView ivDone,
      @NonNull ProgressBar langProgressBar, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adGroup = adGroup;
    this.ivDone = ivDone;
    this.langProgressBar = langProgressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApActivityLangSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApActivityLangSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root; attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ap_activity_lang_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApActivityLangSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that after a break it still names the missing view;
      // with ivDone and tvTitle both absent, only ivDone is reported.
      id = R.id.adGroup;
      FrameLayout adGroup = ViewBindings.findChildViewById(rootView, id);
      if (adGroup == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.langProgressBar;
      ProgressBar langProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (langProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed; any other root type
      // throws ClassCastException here.
      return new ApActivityLangSupportBinding((LinearLayout) rootView, adGroup, ivDone,
          langProgressBar, recyclerView, toolbar, tvTitle);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
