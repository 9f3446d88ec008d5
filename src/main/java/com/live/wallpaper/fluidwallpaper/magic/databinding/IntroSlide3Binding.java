/*
 * Holds typed references to the views of the intro_slide_3 layout: the action frame, the next
 * button, the image and the title and detail texts. Both inflate overloads inflate the layout and
 * pass the new root to bind. bind looks up each required child by id and builds the immutable
 * holder, or throws with the name of the first id it could not find. getRoot returns the same
 * ConstraintLayout that bind received.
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

public final class IntroSlide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is set once in the constructor, and bind never passes a null
   * into it, so callers can use these fields without null checks.
   */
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

  /**
   * The constructor is private, so instances come only from bind, after all five lookups have
   * succeeded.
   */
  private IntroSlide3Binding(@NonNull ConstraintLayout rootView,
      @NonNull UIFrameLayout actionLayouts, @NonNull TextView buttonNext,
      @NonNull ImageView ivOnBoarding, @NonNull TextView tvOnBoardingDetail,
      @NonNull TextView tvOnBoardingTitle) {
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
  public static IntroSlide3Binding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so no parent-generated LayoutParams are applied until
    // a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroSlide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build matching LayoutParams, while false defers
    // attaching to the step below. attachToParent set to true needs a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.intro_slide_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroSlide3Binding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new IntroSlide3Binding((ConstraintLayout) rootView, actionLayouts, buttonNext,
          ivOnBoarding, tvOnBoardingDetail, tvOnBoardingTitle);
    }
    // This line is reached only through break, so id is the first id, in lookup order, that was
    // not found. For example, if actionLayouts is present but buttonNext is absent, the message
    // names buttonNext's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
