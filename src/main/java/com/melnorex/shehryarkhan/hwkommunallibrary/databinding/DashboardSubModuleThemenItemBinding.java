/*
 * Wraps one inflated item layout whose root is a LinearLayout and hands out typed references to
 * thirteen of its child views plus the root itself, so callers skip repeated lookups. Either
 * inflate overload inflates the layout resource and passes the resulting tree to bind, which can
 * also be called alone on a tree that is already inflated. bind finds each required child by id in
 * a fixed order, and the private constructor runs only after every lookup has succeeded, so every
 * public field is non-null. All fields are final and set once, so a binding always refers to the
 * views of the tree it was built from.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class DashboardSubModuleThemenItemBinding implements ViewBinding {
  /**
   * Outermost view of the item; getRoot returns it, and dashboardSubThemenTopLinearLayout holds
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dashboardSubThemenArrowCircleView;

  @NonNull
  public final ImageView dashboardSubThemenArrowImageView;

  @NonNull
  public final ConstraintLayout dashboardSubThemenBackgroundConstraintLayout;

  @NonNull
  public final ImageView dashboardSubThemenBackgroundImageView;

  @NonNull
  public final CardView dashboardSubThemenCardView;

  /**
   * Nested list inside the item; this class only keeps the reference and never sets an adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView dashboardSubThemenChildRecyclerView;

  @NonNull
  public final View dashboardSubThemenColorView;

  @NonNull
  public final View dashboardSubThemenGradient;

  @NonNull
  public final ImageView dashboardSubThemenHeightImageView;

  @NonNull
  public final ConstraintLayout dashboardSubThemenLogoConstraintLayout;

  @NonNull
  public final ImageView dashboardSubThemenLogoImageView;

  @NonNull
  public final RelativeLayout dashboardSubThemenMidRelativeLayout;

  @NonNull
  public final TextView dashboardSubThemenTitleTextView;

  /**
   * Not a separate child: bind fills it with the root view itself, so this field and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout dashboardSubThemenTopLinearLayout;

  /**
   * Private, so instances come only from bind, which has already proved each argument non-null; no
   * checks are repeated here.
   */
  private DashboardSubModuleThemenItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dashboardSubThemenArrowCircleView,
      @NonNull ImageView dashboardSubThemenArrowImageView,
      @NonNull ConstraintLayout dashboardSubThemenBackgroundConstraintLayout,
      @NonNull ImageView dashboardSubThemenBackgroundImageView,
      @NonNull CardView dashboardSubThemenCardView,
      @NonNull RecyclerView dashboardSubThemenChildRecyclerView,
      @NonNull View dashboardSubThemenColorView, @NonNull View dashboardSubThemenGradient,
      @NonNull ImageView dashboardSubThemenHeightImageView,
      @NonNull ConstraintLayout dashboardSubThemenLogoConstraintLayout,
      @NonNull ImageView dashboardSubThemenLogoImageView,
      @NonNull RelativeLayout dashboardSubThemenMidRelativeLayout,
      @NonNull TextView dashboardSubThemenTitleTextView,
      @NonNull LinearLayout dashboardSubThemenTopLinearLayout) {
    this.rootView = rootView;
    this.dashboardSubThemenArrowCircleView = dashboardSubThemenArrowCircleView;
    this.dashboardSubThemenArrowImageView = dashboardSubThemenArrowImageView;
    this.dashboardSubThemenBackgroundConstraintLayout = dashboardSubThemenBackgroundConstraintLayout;
    this.dashboardSubThemenBackgroundImageView = dashboardSubThemenBackgroundImageView;
    this.dashboardSubThemenCardView = dashboardSubThemenCardView;
    this.dashboardSubThemenChildRecyclerView = dashboardSubThemenChildRecyclerView;
    this.dashboardSubThemenColorView = dashboardSubThemenColorView;
    this.dashboardSubThemenGradient = dashboardSubThemenGradient;
    this.dashboardSubThemenHeightImageView = dashboardSubThemenHeightImageView;
    this.dashboardSubThemenLogoConstraintLayout = dashboardSubThemenLogoConstraintLayout;
    this.dashboardSubThemenLogoImageView = dashboardSubThemenLogoImageView;
    this.dashboardSubThemenMidRelativeLayout = dashboardSubThemenMidRelativeLayout;
    this.dashboardSubThemenTitleTextView = dashboardSubThemenTitleTextView;
    this.dashboardSubThemenTopLinearLayout = dashboardSubThemenTopLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSubModuleThemenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, so the
    // returned root carries no layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSubModuleThemenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root gets layout
    // params built from its XML attributes, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dashboard_sub_module_themen_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true; with parent null and true,
    // addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required child is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static DashboardSubModuleThemenItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found, for the message below.
    int id;
    // Each step stores its id first and breaks out on null; steps run in field order, so only the
    // first missing view is reported, e.g. with both the card view and the title absent, the
    // message names the card view id.
    missingId: {
      id = R.id.dashboard_sub_themen_arrow_circle_view;
      // findChildViewById searches below rootView and its result is cast to the declared type at
      // the call site, so a view with this id but of another class throws ClassCastException
      // instead of returning null.
      ImageView dashboardSubThemenArrowCircleView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubThemenArrowCircleView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_themen_arrow_imageView;
      ImageView dashboardSubThemenArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubThemenArrowImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_themen_background_constraintLayout;
      ConstraintLayout dashboardSubThemenBackgroundConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubThemenBackgroundConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_themen_background_imageView;
      ImageView dashboardSubThemenBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubThemenBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_themen_card_view;
      CardView dashboardSubThemenCardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubThemenCardView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_themen_child_recyclerView;
      RecyclerView dashboardSubThemenChildRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubThemenChildRecyclerView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_themen_color_view;
      // Declared as plain View, so a view of any class carrying this id satisfies the lookup.
      View dashboardSubThemenColorView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubThemenColorView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_themen_gradient;
      View dashboardSubThemenGradient = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubThemenGradient == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_themen_height_imageView;
      ImageView dashboardSubThemenHeightImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubThemenHeightImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_themen_logo_constraintLayout;
      ConstraintLayout dashboardSubThemenLogoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubThemenLogoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_themen_logo_imageView;
      ImageView dashboardSubThemenLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubThemenLogoImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_themen_mid_relativeLayout;
      RelativeLayout dashboardSubThemenMidRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubThemenMidRelativeLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_themen_title_textView;
      TextView dashboardSubThemenTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubThemenTitleTextView == null) {
        break missingId;
      }

      // The top layout is the root, so it is taken by cast rather than lookup; id is not set here,
      // so this step is never the one reported missing, and a root of another class throws
      // ClassCastException.
      LinearLayout dashboardSubThemenTopLinearLayout = (LinearLayout) rootView;

      // Reached only when all thirteen lookups returned non-null; the root is passed twice, once
      // as rootView and once as the top layout field.
      return new DashboardSubModuleThemenItemBinding((LinearLayout) rootView,
          dashboardSubThemenArrowCircleView, dashboardSubThemenArrowImageView,
          dashboardSubThemenBackgroundConstraintLayout, dashboardSubThemenBackgroundImageView,
          dashboardSubThemenCardView, dashboardSubThemenChildRecyclerView, dashboardSubThemenColorView,
          dashboardSubThemenGradient, dashboardSubThemenHeightImageView,
          dashboardSubThemenLogoConstraintLayout, dashboardSubThemenLogoImageView,
          dashboardSubThemenMidRelativeLayout, dashboardSubThemenTitleTextView,
          dashboardSubThemenTopLinearLayout);
    }
    // Turns the numeric id left by the failed step into its full resource name, in the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of building a binding with a null field surfaces at once that the
    // layout lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
