/*
 * Binds the intro_slide_2 layout to five typed views: a UIFrameLayout, a TextView named
 * buttonNext, an ImageView and two more TextViews. inflate loads the layout and calls bind, which
 * resolves each ID in turn. The private constructor stores the views only after every lookup has
 * succeeded, so a missing view surfaces as a NullPointerException at bind time rather than later.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.layout.UIFrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class IntroSlide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIFrameLayout actionLayouts;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final ImageView ivOnBoarding;

  @NonNull
  public final TextView tvOnBoardingDetail;

  @NonNull
  public final TextView tvOnBoardingTitle;

  private IntroSlide2Binding(@NonNull ConstraintLayout rootView,
      @NonNull UIFrameLayout actionLayouts, @NonNull TextView buttonNext,
      @NonNull ImageView ivOnBoarding, @NonNull TextView tvOnBoardingDetail,
      @NonNull TextView tvOnBoardingTitle) {
    // Fields are final and set once, so the binding keeps pointing at these exact views even if
    // the hierarchy later changes.
    this.rootView = rootView;
    this.actionLayouts = actionLayouts;
    this.buttonNext = buttonNext;
    this.ivOnBoarding = ivOnBoarding;
    this.tvOnBoardingDetail = tvOnBoardingDetail;
    this.tvOnBoardingTitle = tvOnBoardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroSlide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the caller must add the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroSlide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if present, only shapes the root's layout parameters; it is attached just below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.intro_slide_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroSlide2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break leaves the block it still holds the
      // ID that failed.
      id = R.id.actionLayouts;
      UIFrameLayout actionLayouts = ViewBindings.findChildViewById(rootView, id);
      if (actionLayouts == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.ivOnBoarding;
      ImageView ivOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (ivOnBoarding == null) {
        break missingId;
      }

      id = R.id.tvOnBoardingDetail;
      TextView tvOnBoardingDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOnBoardingDetail == null) {
        break missingId;
      }

      id = R.id.tvOnBoardingTitle;
      TextView tvOnBoardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnBoardingTitle == null) {
        break missingId;
      }

      // Five views plus the root; unlike IntroSlide1Binding, there is no ProgressBar.
      return new IntroSlide2Binding((ConstraintLayout) rootView, actionLayouts, buttonNext,
          ivOnBoarding, tvOnBoardingDetail, tvOnBoardingTitle);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
