/*
 * Binds the views of the activity_premium layout to typed fields so code can use them without its
 * own lookups. A binding comes from inflate, which inflates the layout and may attach it to a
 * parent, or from bind on an already inflated root. bind checks the required child ids one by one
 * and builds the object only after all are found. The first missing id stops the process with a
 * NullPointerException that carries that id's resource name. After construction the binding only
 * hands out the views it holds.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.StatusBarLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

/**
 * Holds one final reference to the root and one to each required child; nothing reassigns them
 * after the constructor.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Private; code outside reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutAnnually;

  @NonNull
  public final ConstraintLayout constraintLayoutLifetime;

  @NonNull
  public final ConstraintLayout constraintLayoutMonthly;

  @NonNull
  public final ConstraintLayout constraintLayoutPremiumPlan;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so the lookup accepts a view of any class for this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StatusBarLayout statusBarLayout;

  @NonNull
  public final TextView tvAnnually;

  @NonNull
  public final TextView tvAnnuallyDetail;

  @NonNull
  public final TextView tvAnnuallyPrice;

  @NonNull
  public final TextView tvLifetime;

  @NonNull
  public final TextView tvLifetimeDetail;

  @NonNull
  public final TextView tvLifetimePrice;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvMonthlyDetail;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvRestorePurchase;

  @NonNull
  public final TextView tvSubscribeNow;

  @NonNull
  public final TextView tvSubscriptionDescription;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after all twenty-two child lookups returned non-null views.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutAnnually,
      @NonNull ConstraintLayout constraintLayoutLifetime,
      @NonNull ConstraintLayout constraintLayoutMonthly,
      @NonNull ConstraintLayout constraintLayoutPremiumPlan, @NonNull ImageView ivBack,
      @NonNull View line, @NonNull NestedScrollView scrollView,
      @NonNull StatusBarLayout statusBarLayout, @NonNull TextView tvAnnually,
      @NonNull TextView tvAnnuallyDetail, @NonNull TextView tvAnnuallyPrice,
      @NonNull TextView tvLifetime, @NonNull TextView tvLifetimeDetail,
      @NonNull TextView tvLifetimePrice, @NonNull TextView tvMonthly,
      @NonNull TextView tvMonthlyDetail, @NonNull TextView tvMonthlyPrice,
      @NonNull TextView tvRestorePurchase, @NonNull TextView tvSubscribeNow,
      @NonNull TextView tvSubscriptionDescription, @NonNull TextView tvTermsConditions,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayoutAnnually = constraintLayoutAnnually;
    this.constraintLayoutLifetime = constraintLayoutLifetime;
    this.constraintLayoutMonthly = constraintLayoutMonthly;
    this.constraintLayoutPremiumPlan = constraintLayoutPremiumPlan;
    this.ivBack = ivBack;
    this.line = line;
    this.scrollView = scrollView;
    this.statusBarLayout = statusBarLayout;
    this.tvAnnually = tvAnnually;
    this.tvAnnuallyDetail = tvAnnuallyDetail;
    this.tvAnnuallyPrice = tvAnnuallyPrice;
    this.tvLifetime = tvLifetime;
    this.tvLifetimeDetail = tvLifetimeDetail;
    this.tvLifetimePrice = tvLifetimePrice;
    this.tvMonthly = tvMonthly;
    this.tvMonthlyDetail = tvMonthlyDetail;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvSubscribeNow = tvSubscribeNow;
    this.tvSubscriptionDescription = tvSubscriptionDescription;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, not a copy or wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root has no parent and no layout
   * params from a container.
   */
  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true while parent is null, the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself, which bind needs;
    // parent, when given, still drives layout param generation.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      // Attaching only after inflation lets one code path handle both the attached and the
      // detached case.
      parent.addView(root);
    }
    // An attached root is already in parent when bind runs, so a missing child still throws with
    // the view added.
    return bind(root);
  }

  /**
   * Fails fast: lookups run in declaration order, and the first null one ends the method without
   * checking the rest.
   */
  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so on failure it holds exactly the id that was not found.
    int id;
    // A break from any check skips the return and goes to the throw after the block.
    missingId: {
      id = R.id.constraintLayoutAnnually;
      // The generic result is cast to ConstraintLayout by assignment; a view of another class with
      // this id throws ClassCastException.
      ConstraintLayout constraintLayoutAnnually = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAnnually == null) {
        break missingId;
      }

      id = R.id.constraintLayoutLifetime;
      ConstraintLayout constraintLayoutLifetime = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutLifetime == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMonthly;
      ConstraintLayout constraintLayoutMonthly = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMonthly == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPremiumPlan;
      ConstraintLayout constraintLayoutPremiumPlan = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPremiumPlan == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBarLayout;
      StatusBarLayout statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }

      id = R.id.tvAnnually;
      TextView tvAnnually = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnually == null) {
        break missingId;
      }

      id = R.id.tvAnnuallyDetail;
      TextView tvAnnuallyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnuallyDetail == null) {
        break missingId;
      }

      id = R.id.tvAnnuallyPrice;
      TextView tvAnnuallyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnuallyPrice == null) {
        break missingId;
      }

      id = R.id.tvLifetime;
      TextView tvLifetime = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetime == null) {
        break missingId;
      }

      id = R.id.tvLifetimeDetail;
      TextView tvLifetimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimeDetail == null) {
        break missingId;
      }

      id = R.id.tvLifetimePrice;
      TextView tvLifetimePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimePrice == null) {
        break missingId;
      }

      id = R.id.tvMonthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tvMonthlyDetail;
      TextView tvMonthlyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyDetail == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPrice;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tvRestorePurchase;
      TextView tvRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      id = R.id.tvSubscribeNow;
      TextView tvSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeNow == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionDescription;
      TextView tvSubscriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionDescription == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout; any other root
      // class throws ClassCastException.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, constraintLayoutAnnually,
          constraintLayoutLifetime, constraintLayoutMonthly, constraintLayoutPremiumPlan, ivBack,
          line, scrollView, statusBarLayout, tvAnnually, tvAnnuallyDetail, tvAnnuallyPrice,
          tvLifetime, tvLifetimeDetail, tvLifetimePrice, tvMonthly, tvMonthlyDetail,
          tvMonthlyPrice, tvRestorePurchase, tvSubscribeNow, tvSubscriptionDescription,
          tvTermsConditions, tvTitle);
    }
    // Example: if tvLifetimePrice is absent, the twelve lookups before it pass and the message
    // ends with "id/tvLifetimePrice".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name, so the caller sees which required
    // view was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
