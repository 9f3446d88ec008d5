/*
 * Binds the fragment_settings layout: seven LinearLayout rows, a FrameAdLayout, an ImageView, a
 * NestedScrollView and two TextViews become final fields of one object. inflate builds the
 * hierarchy from the layout resource and hands its root to bind. bind checks twelve IDs one after
 * another and constructs the binding only when all are present. The root must be a
 * ConstraintLayout, and any ID missing from the layout stops binding with a NullPointerException
 * that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout, like the six row fields after it, so the views under these IDs must
   * be LinearLayouts or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayoutAboutUs;

  @NonNull
  public final LinearLayout constraintLayoutFeedback;

  @NonNull
  public final LinearLayout constraintLayoutLanguage;

  @NonNull
  public final LinearLayout constraintLayoutMoreApps;

  @NonNull
  public final LinearLayout constraintLayoutPrivacyPolicy;

  @NonNull
  public final LinearLayout constraintLayoutRateUs;

  @NonNull
  public final LinearLayout constraintLayoutShare;

  /**
   * Typed as FrameAdLayout, so the view under frameAdContainer must be of that class for bind to
   * succeed.
   */
  @NonNull
  public final FrameAdLayout frameAdContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCurrentLanguage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout constraintLayoutAboutUs,
      @NonNull LinearLayout constraintLayoutFeedback,
      @NonNull LinearLayout constraintLayoutLanguage,
      @NonNull LinearLayout constraintLayoutMoreApps,
      @NonNull LinearLayout constraintLayoutPrivacyPolicy,
      @NonNull LinearLayout constraintLayoutRateUs, @NonNull LinearLayout constraintLayoutShare,
      @NonNull FrameAdLayout frameAdContainer, @NonNull ImageView ivBack,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCurrentLanguage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayoutAboutUs = constraintLayoutAboutUs;
    this.constraintLayoutFeedback = constraintLayoutFeedback;
    this.constraintLayoutLanguage = constraintLayoutLanguage;
    this.constraintLayoutMoreApps = constraintLayoutMoreApps;
    this.constraintLayoutPrivacyPolicy = constraintLayoutPrivacyPolicy;
    this.constraintLayoutRateUs = constraintLayoutRateUs;
    this.constraintLayoutShare = constraintLayoutShare;
    this.frameAdContainer = frameAdContainer;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.tvCurrentLanguage = tvCurrentLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the return value is always the settings root. With
    // attachToParent true the root is added to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The twelve lookups run in declaration order. Since id is overwritten before every search,
      // a break reports the first missing ID, and any later missing ones go unreported on that
      // call.
      id = R.id.constraintLayoutAboutUs;
      LinearLayout constraintLayoutAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAboutUs == null) {
        break missingId;
      }

      id = R.id.constraintLayoutFeedback;
      LinearLayout constraintLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.constraintLayoutLanguage;
      LinearLayout constraintLayoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutLanguage == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMoreApps;
      LinearLayout constraintLayoutMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMoreApps == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPrivacyPolicy;
      LinearLayout constraintLayoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRateUs;
      LinearLayout constraintLayoutRateUs = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRateUs == null) {
        break missingId;
      }

      id = R.id.constraintLayoutShare;
      LinearLayout constraintLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutShare == null) {
        break missingId;
      }

      id = R.id.frameAdContainer;
      // If this lookup fails, the exception names R.id.frameAdContainer and none of the four later
      // views are searched.
      FrameAdLayout frameAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameAdContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCurrentLanguage;
      TextView tvCurrentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLanguage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast targets ConstraintLayout because getRoot returns that type; a different root
      // class throws ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, constraintLayoutAboutUs,
          constraintLayoutFeedback, constraintLayoutLanguage, constraintLayoutMoreApps,
          constraintLayoutPrivacyPolicy, constraintLayoutRateUs, constraintLayoutShare,
          frameAdContainer, ivBack, scrollView, tvCurrentLanguage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding; nothing here catches it, so it also
    // propagates out of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
