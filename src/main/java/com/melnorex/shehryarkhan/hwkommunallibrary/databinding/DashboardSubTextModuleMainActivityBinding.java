/*
 * Binds a screen layout whose root is a RelativeLayout, exposing twelve children found by id plus
 * the root under its own field name. inflate inflates the layout resource without letting the
 * inflater attach it, attaches by hand if asked, and then calls bind. bind walks the required ids
 * in field order, stops at the first one absent from the tree, and throws with that view's
 * resource name; otherwise it hands every found view to the private constructor. The result is an
 * immutable set of non-null references that stays tied to one inflated tree.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class DashboardSubTextModuleMainActivityBinding implements ViewBinding {
  /**
   * Outermost view of the screen, returned by getRoot and also stored in
   * dashboardSubTextModuleMainTopRelativelayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout dashboardSubTextModuleAppBarLayout;

  @NonNull
  public final ConstraintLayout dashboardSubTextModuleBackgroundImageConstraintLayout;

  @NonNull
  public final ImageView dashboardSubTextModuleBackgroundImageView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout dashboardSubTextModuleMainTopRelativelayout;

  /**
   * One of two Toolbar fields; bind finds each under its own id, so both must exist in the layout.
   */
  @NonNull
  public final Toolbar dashboardSubTextModuleNavToolbar;

  @NonNull
  public final NestedScrollView dashboardSubTextModuleNestedScrollView;

  @NonNull
  public final RecyclerView dashboardSubTextModuleRecyclerView;

  @NonNull
  public final Toolbar dashboardSubTextModuleToolbar;

  /**
   * Typed as ImageButton, so the view carrying this id must be an ImageButton or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton dashboardSubTextModuleToolbarBackImageView;

  @NonNull
  public final RelativeLayout dashboardSubViewTextDetailsRelativeLayout;

  @NonNull
  public final TextView dashboardSubViewTextDetailsTextView;

  /**
   * Bound like any other child; bind requires it to be present and to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout dashboardSubViewTextDummLinear;

  @NonNull
  public final TextView dashboardSubViewTextShortDetailsTextView;

  /**
   * Only bind calls this, after confirming every argument is non-null; it does nothing beyond
   * storing references.
   */
  private DashboardSubTextModuleMainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout dashboardSubTextModuleAppBarLayout,
      @NonNull ConstraintLayout dashboardSubTextModuleBackgroundImageConstraintLayout,
      @NonNull ImageView dashboardSubTextModuleBackgroundImageView,
      @NonNull RelativeLayout dashboardSubTextModuleMainTopRelativelayout,
      @NonNull Toolbar dashboardSubTextModuleNavToolbar,
      @NonNull NestedScrollView dashboardSubTextModuleNestedScrollView,
      @NonNull RecyclerView dashboardSubTextModuleRecyclerView,
      @NonNull Toolbar dashboardSubTextModuleToolbar,
      @NonNull ImageButton dashboardSubTextModuleToolbarBackImageView,
      @NonNull RelativeLayout dashboardSubViewTextDetailsRelativeLayout,
      @NonNull TextView dashboardSubViewTextDetailsTextView,
      @NonNull LinearLayout dashboardSubViewTextDummLinear,
      @NonNull TextView dashboardSubViewTextShortDetailsTextView) {
    this.rootView = rootView;
    this.dashboardSubTextModuleAppBarLayout = dashboardSubTextModuleAppBarLayout;
    this.dashboardSubTextModuleBackgroundImageConstraintLayout = dashboardSubTextModuleBackgroundImageConstraintLayout;
    this.dashboardSubTextModuleBackgroundImageView = dashboardSubTextModuleBackgroundImageView;
    this.dashboardSubTextModuleMainTopRelativelayout = dashboardSubTextModuleMainTopRelativelayout;
    this.dashboardSubTextModuleNavToolbar = dashboardSubTextModuleNavToolbar;
    this.dashboardSubTextModuleNestedScrollView = dashboardSubTextModuleNestedScrollView;
    this.dashboardSubTextModuleRecyclerView = dashboardSubTextModuleRecyclerView;
    this.dashboardSubTextModuleToolbar = dashboardSubTextModuleToolbar;
    this.dashboardSubTextModuleToolbarBackImageView = dashboardSubTextModuleToolbarBackImageView;
    this.dashboardSubViewTextDetailsRelativeLayout = dashboardSubViewTextDetailsRelativeLayout;
    this.dashboardSubViewTextDetailsTextView = dashboardSubViewTextDetailsTextView;
    this.dashboardSubViewTextDummLinear = dashboardSubViewTextDummLinear;
    this.dashboardSubViewTextShortDetailsTextView = dashboardSubViewTextShortDetailsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hand this view to whatever displays the screen; the child fields all live beneath it.
    return rootView;
  }

  @NonNull
  public static DashboardSubTextModuleMainActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attaching, leaving the root without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSubTextModuleMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from its
    // XML while leaving the choice to attach to the lines below.
    View root = inflater.inflate(R.layout.dashboard_sub_text_module_main_activity, parent, false);
    // Requires parent to be non-null whenever attachToParent is true, since addView is then called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point, so a failure inside bind leaves it in parent.
    return bind(root);
  }

  @NonNull
  public static DashboardSubTextModuleMainActivityBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed step survives the break and reaches
    // the error message.
    int id;
    // Each step sets id, looks the view up and breaks on null; only the first missing id in field
    // order is reported.
    missingId: {
      id = R.id.dashboard_sub_text_module_appBarLayout;
      // Searches the views below rootView; a match of the wrong class throws ClassCastException at
      // this assignment instead of yielding null.
      AppBarLayout dashboardSubTextModuleAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubTextModuleAppBarLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_text_module_background_image_constraintLayout;
      ConstraintLayout dashboardSubTextModuleBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubTextModuleBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_text_module_background_imageView;
      ImageView dashboardSubTextModuleBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubTextModuleBackgroundImageView == null) {
        break missingId;
      }

      // Taken by casting the root, in field order among the lookups: if the root is not a
      // RelativeLayout, ClassCastException is thrown here, even when a later view is also missing,
      // as long as the first three were found.
      RelativeLayout dashboardSubTextModuleMainTopRelativelayout = (RelativeLayout) rootView;

      id = R.id.dashboard_sub_text_module_nav_toolbar;
      Toolbar dashboardSubTextModuleNavToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubTextModuleNavToolbar == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_text_module_nestedScrollView;
      NestedScrollView dashboardSubTextModuleNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubTextModuleNestedScrollView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_text_module_recyclerView;
      RecyclerView dashboardSubTextModuleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubTextModuleRecyclerView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_text_module_toolbar;
      Toolbar dashboardSubTextModuleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubTextModuleToolbar == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_text_module_toolbar_back_imageView;
      ImageButton dashboardSubTextModuleToolbarBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubTextModuleToolbarBackImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_view_text_details_relativeLayout;
      RelativeLayout dashboardSubViewTextDetailsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubViewTextDetailsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_view_text_details_textView;
      TextView dashboardSubViewTextDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubViewTextDetailsTextView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_view_text_dumm_linear;
      LinearLayout dashboardSubViewTextDummLinear = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubViewTextDummLinear == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_view_text_short_details_textView;
      TextView dashboardSubViewTextShortDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubViewTextShortDetailsTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed both as the root and as the
      // top layout field.
      return new DashboardSubTextModuleMainActivityBinding((RelativeLayout) rootView,
          dashboardSubTextModuleAppBarLayout,
          dashboardSubTextModuleBackgroundImageConstraintLayout,
          dashboardSubTextModuleBackgroundImageView, dashboardSubTextModuleMainTopRelativelayout,
          dashboardSubTextModuleNavToolbar, dashboardSubTextModuleNestedScrollView,
          dashboardSubTextModuleRecyclerView, dashboardSubTextModuleToolbar,
          dashboardSubTextModuleToolbarBackImageView, dashboardSubViewTextDetailsRelativeLayout,
          dashboardSubViewTextDetailsTextView, dashboardSubViewTextDummLinear,
          dashboardSubViewTextShortDetailsTextView);
    }
    // Converts the numeric id kept from the failed step into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the inflated tree lacks a view this binding requires, naming it rather than
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
