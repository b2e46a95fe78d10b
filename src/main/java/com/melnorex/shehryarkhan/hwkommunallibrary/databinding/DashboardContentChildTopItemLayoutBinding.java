/*
 * Wraps the dashboard_content_child_top_item_layout resource: a ConstraintLayout root holding a
 * TextView, a CardView, a RelativeLayout, three ImageViews and one plain View. inflate produces
 * the root view and passes it to bind, which resolves seven children by ID in a fixed order and
 * stops at the first one missing. Only after all lookups succeed is the root cast and the holder
 * built, so each instance carries eight non-null public views, one of which is the root itself.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class DashboardContentChildTopItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dashboardContentArrowCircleView;

  @NonNull
  public final ImageView dashboardContentArrowImageView;

  @NonNull
  public final RelativeLayout dashboardContentCircleLayout;

  @NonNull
  public final TextView dashboardContentTitleTextView;

  @NonNull
  public final CardView dashboardContentTopImageCardView;

  @NonNull
  public final ImageView dashboardContentTopImageView;

  /**
   * Declared as plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View dashboardContentTopImageViewGradient;

  /**
   * Refers to the same object as rootView; bind casts the root for it rather than looking up an
   * ID.
   */
  @NonNull
  public final ConstraintLayout dashboardContentTopMainConstraintLayout;

  /**
   * Private, so instances come only through bind or inflate, which make sure every argument was
   * found.
   */
  private DashboardContentChildTopItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dashboardContentArrowCircleView,
      @NonNull ImageView dashboardContentArrowImageView,
      @NonNull RelativeLayout dashboardContentCircleLayout,
      @NonNull TextView dashboardContentTitleTextView,
      @NonNull CardView dashboardContentTopImageCardView,
      @NonNull ImageView dashboardContentTopImageView,
      @NonNull View dashboardContentTopImageViewGradient,
      @NonNull ConstraintLayout dashboardContentTopMainConstraintLayout) {
    this.rootView = rootView;
    this.dashboardContentArrowCircleView = dashboardContentArrowCircleView;
    this.dashboardContentArrowImageView = dashboardContentArrowImageView;
    this.dashboardContentCircleLayout = dashboardContentCircleLayout;
    this.dashboardContentTitleTextView = dashboardContentTitleTextView;
    this.dashboardContentTopImageCardView = dashboardContentTopImageCardView;
    this.dashboardContentTopImageView = dashboardContentTopImageView;
    this.dashboardContentTopImageViewGradient = dashboardContentTopImageViewGradient;
    this.dashboardContentTopMainConstraintLayout = dashboardContentTopMainConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated layout root; callers that inflated without attaching add this view to
    // their own container.
    return rootView;
  }

  @NonNull
  public static DashboardContentChildTopItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container, and
    // the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardContentChildTopItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, not parent; the
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_content_child_top_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardContentChildTopItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a null result the break leaves id naming the view that was
    // not found; views are checked in field order and the first miss wins.
    missingId: {
      id = R.id.dashboard_content_arrow_circle_view;
      ImageView dashboardContentArrowCircleView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContentArrowCircleView == null) {
        break missingId;
      }

      id = R.id.dashboard_content_arrow_image_view;
      ImageView dashboardContentArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContentArrowImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_content_circle_layout;
      RelativeLayout dashboardContentCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContentCircleLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_content_title_text_view;
      TextView dashboardContentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContentTitleTextView == null) {
        break missingId;
      }

      id = R.id.dashboard_content_top_image_card_view;
      CardView dashboardContentTopImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContentTopImageCardView == null) {
        break missingId;
      }

      id = R.id.dashboard_content_top_imageView;
      ImageView dashboardContentTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContentTopImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_content_top_imageView_gradient;
      View dashboardContentTopImageViewGradient = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContentTopImageViewGradient == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      ConstraintLayout dashboardContentTopMainConstraintLayout = (ConstraintLayout) rootView;

      // Argument order must match the constructor's parameter list; the three ImageViews share a
      // type, so a swap among them would still compile.
      return new DashboardContentChildTopItemLayoutBinding((ConstraintLayout) rootView,
          dashboardContentArrowCircleView, dashboardContentArrowImageView,
          dashboardContentCircleLayout, dashboardContentTitleTextView,
          dashboardContentTopImageCardView, dashboardContentTopImageView,
          dashboardContentTopImageViewGradient, dashboardContentTopMainConstraintLayout);
    }
    // Reached only through a break, so id always holds an ID that was actually looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
