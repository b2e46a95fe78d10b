/*
 * Holds typed references to the views of the dashboard_themen_scale_fill_item layout, so callers
 * never repeat id lookups. Both inflate overloads end in bind. bind looks up ten child views by id
 * in a fixed order, casts the root to LinearLayout and passes everything to the private
 * constructor, after which the object never changes. The first absent view stops bind with a
 * NullPointerException that names it, so a partly filled binding is never returned. The root
 * LinearLayout is stored twice, as rootView and as dashboardThemenScaleTopLinearLayout.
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

public final class DashboardThemenScaleFillItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dashboardThemenScaleArrowCircleView;

  @NonNull
  public final ImageView dashboardThemenScaleArrowImageView;

  @NonNull
  public final CardView dashboardThemenScaleCardView;

  @NonNull
  public final RecyclerView dashboardThemenScaleChildRecyclerView;

  @NonNull
  public final View dashboardThemenScaleGradient;

  @NonNull
  public final ImageView dashboardThemenScaleHeightImageView;

  @NonNull
  public final ConstraintLayout dashboardThemenScaleLogoConstraintLayout;

  @NonNull
  public final ImageView dashboardThemenScaleLogoImageView;

  @NonNull
  public final RelativeLayout dashboardThemenScaleMidRelativeLayout;

  @NonNull
  public final TextView dashboardThemenScaleTitleTextView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so it exists
   * whenever the binding does.
   */
  @NonNull
  public final LinearLayout dashboardThemenScaleTopLinearLayout;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null.
   */
  private DashboardThemenScaleFillItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dashboardThemenScaleArrowCircleView,
      @NonNull ImageView dashboardThemenScaleArrowImageView,
      @NonNull CardView dashboardThemenScaleCardView,
      @NonNull RecyclerView dashboardThemenScaleChildRecyclerView,
      @NonNull View dashboardThemenScaleGradient,
      @NonNull ImageView dashboardThemenScaleHeightImageView,
      @NonNull ConstraintLayout dashboardThemenScaleLogoConstraintLayout,
      @NonNull ImageView dashboardThemenScaleLogoImageView,
      @NonNull RelativeLayout dashboardThemenScaleMidRelativeLayout,
      @NonNull TextView dashboardThemenScaleTitleTextView,
      @NonNull LinearLayout dashboardThemenScaleTopLinearLayout) {
    this.rootView = rootView;
    this.dashboardThemenScaleArrowCircleView = dashboardThemenScaleArrowCircleView;
    this.dashboardThemenScaleArrowImageView = dashboardThemenScaleArrowImageView;
    this.dashboardThemenScaleCardView = dashboardThemenScaleCardView;
    this.dashboardThemenScaleChildRecyclerView = dashboardThemenScaleChildRecyclerView;
    this.dashboardThemenScaleGradient = dashboardThemenScaleGradient;
    this.dashboardThemenScaleHeightImageView = dashboardThemenScaleHeightImageView;
    this.dashboardThemenScaleLogoConstraintLayout = dashboardThemenScaleLogoConstraintLayout;
    this.dashboardThemenScaleLogoImageView = dashboardThemenScaleLogoImageView;
    this.dashboardThemenScaleMidRelativeLayout = dashboardThemenScaleMidRelativeLayout;
    this.dashboardThemenScaleTitleTextView = dashboardThemenScaleTitleTextView;
    this.dashboardThemenScaleTopLinearLayout = dashboardThemenScaleTopLinearLayout;
  }

  /**
   * Returned as LinearLayout rather than View, so callers can use LinearLayout methods on it
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardThemenScaleFillItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout parameters
    // against, and the new view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardThemenScaleFillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it; the inflater
    // never attaches here, and the addView below does that when asked.
    View root = inflater.inflate(R.layout.dashboard_themen_scale_fill_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardThemenScaleFillItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and reports its id.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    // Lookups run in field order, so if both the arrow circle view and the title view are absent,
    // only the arrow circle view is reported.
    missingId: {
      id = R.id.dashboard_themen_scale_arrow_circle_view;
      ImageView dashboardThemenScaleArrowCircleView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardThemenScaleArrowCircleView == null) {
        break missingId;
      }

      id = R.id.dashboard_themen_scale_arrow_imageView;
      ImageView dashboardThemenScaleArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardThemenScaleArrowImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_themen_scale_card_view;
      CardView dashboardThemenScaleCardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardThemenScaleCardView == null) {
        break missingId;
      }

      id = R.id.dashboard_themen_scale_child_recyclerView;
      RecyclerView dashboardThemenScaleChildRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardThemenScaleChildRecyclerView == null) {
        break missingId;
      }

      id = R.id.dashboard_themen_scale_gradient;
      View dashboardThemenScaleGradient = ViewBindings.findChildViewById(rootView, id);
      if (dashboardThemenScaleGradient == null) {
        break missingId;
      }

      id = R.id.dashboard_themen_scale_height_imageView;
      ImageView dashboardThemenScaleHeightImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardThemenScaleHeightImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_themen_scale_logo_constraintLayout;
      ConstraintLayout dashboardThemenScaleLogoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardThemenScaleLogoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_themen_scale_logo_imageView;
      ImageView dashboardThemenScaleLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardThemenScaleLogoImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_themen_scale_mid_relativeLayout;
      RelativeLayout dashboardThemenScaleMidRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardThemenScaleMidRelativeLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_themen_scale_title_textView;
      TextView dashboardThemenScaleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardThemenScaleTitleTextView == null) {
        break missingId;
      }

      // No lookup here: the root is cast to LinearLayout, which throws ClassCastException if the
      // layout's root has another type. id is not updated because this step cannot break out of
      // the block.
      LinearLayout dashboardThemenScaleTopLinearLayout = (LinearLayout) rootView;

      return new DashboardThemenScaleFillItemBinding((LinearLayout) rootView,
          dashboardThemenScaleArrowCircleView, dashboardThemenScaleArrowImageView,
          dashboardThemenScaleCardView, dashboardThemenScaleChildRecyclerView,
          dashboardThemenScaleGradient, dashboardThemenScaleHeightImageView,
          dashboardThemenScaleLogoConstraintLayout, dashboardThemenScaleLogoImageView,
          dashboardThemenScaleMidRelativeLayout, dashboardThemenScaleTitleTextView,
          dashboardThemenScaleTopLinearLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name in
    // package:id/entry form; for example, an absent title view gives a name ending in
    // id/dashboard_themen_scale_title_textView.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails here, at bind time, instead of later
    // when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
