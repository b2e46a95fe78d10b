/*
 * Holds typed references to the views of the abfall_main_activity layout, so callers can reach
 * them without doing their own id lookups. An instance comes only from inflate, which builds the
 * tree and hands its root to bind, or from bind directly on an existing root. bind finds each
 * required child by id and passes them all to the private constructor. If any child is absent, it
 * throws instead of returning a partly filled binding, and every reference is final once set.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView;

public final class AbfallMainActivityBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; it is the same object as
   * abfallMainActivityCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout abfallAppBarLayout;

  @NonNull
  public final RelativeLayout abfallContentMainRelativeLayout;

  @NonNull
  public final RelativeLayout abfallDetailsExportBtnRelativeLayout;

  @NonNull
  public final TextView abfallDetailsExportBtnTextView;

  @NonNull
  public final ImageView abfallDetailsExportIconImageView;

  @NonNull
  public final Button abfallFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout abfallFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView abfallFilterActiveModeTitleTextView;

  /**
   * Refers to the root itself, not a child: bind fills it by casting rootView, so this field and
   * getRoot return one object.
   */
  @NonNull
  public final CoordinatorLayout abfallMainActivityCoordinatorLayout;

  @NonNull
  public final TextView abfallMainNoDataItemTextView;

  @NonNull
  public final LockableNestedScrollView abfallNestedScrollView;

  @NonNull
  public final RecyclerView abfallRecyclerView;

  @NonNull
  public final LinearLayout abfallRecyclerViewLinearLayout;

  @NonNull
  public final SwipeRefreshLayout abfallSwipeContainer;

  @NonNull
  public final Toolbar abfallToolbar;

  @NonNull
  public final ImageButton abfallToolbarSearchImageView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. Several
   * parameters share a type (three RelativeLayouts, three TextViews), so a swap in bind's argument
   * order would still compile but bind the wrong views.
   */
  private AbfallMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout abfallAppBarLayout,
      @NonNull RelativeLayout abfallContentMainRelativeLayout,
      @NonNull RelativeLayout abfallDetailsExportBtnRelativeLayout,
      @NonNull TextView abfallDetailsExportBtnTextView,
      @NonNull ImageView abfallDetailsExportIconImageView,
      @NonNull Button abfallFilterActiveModeCancelButton,
      @NonNull RelativeLayout abfallFilterActiveModeRelativeLayout,
      @NonNull TextView abfallFilterActiveModeTitleTextView,
      @NonNull CoordinatorLayout abfallMainActivityCoordinatorLayout,
      @NonNull TextView abfallMainNoDataItemTextView,
      @NonNull LockableNestedScrollView abfallNestedScrollView,
      @NonNull RecyclerView abfallRecyclerView,
      @NonNull LinearLayout abfallRecyclerViewLinearLayout,
      @NonNull SwipeRefreshLayout abfallSwipeContainer, @NonNull Toolbar abfallToolbar,
      @NonNull ImageButton abfallToolbarSearchImageView) {
    this.rootView = rootView;
    this.abfallAppBarLayout = abfallAppBarLayout;
    this.abfallContentMainRelativeLayout = abfallContentMainRelativeLayout;
    this.abfallDetailsExportBtnRelativeLayout = abfallDetailsExportBtnRelativeLayout;
    this.abfallDetailsExportBtnTextView = abfallDetailsExportBtnTextView;
    this.abfallDetailsExportIconImageView = abfallDetailsExportIconImageView;
    this.abfallFilterActiveModeCancelButton = abfallFilterActiveModeCancelButton;
    this.abfallFilterActiveModeRelativeLayout = abfallFilterActiveModeRelativeLayout;
    this.abfallFilterActiveModeTitleTextView = abfallFilterActiveModeTitleTextView;
    this.abfallMainActivityCoordinatorLayout = abfallMainActivityCoordinatorLayout;
    this.abfallMainNoDataItemTextView = abfallMainNoDataItemTextView;
    this.abfallNestedScrollView = abfallNestedScrollView;
    this.abfallRecyclerView = abfallRecyclerView;
    this.abfallRecyclerViewLinearLayout = abfallRecyclerViewLinearLayout;
    this.abfallSwipeContainer = abfallSwipeContainer;
    this.abfallToolbar = abfallToolbar;
    this.abfallToolbarSearchImageView = abfallToolbarSearchImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbfallMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbfallMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while leaving attachment to the next step. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.abfall_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws for a missing view, the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AbfallMainActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.abfall_appBarLayout;
      AppBarLayout abfallAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallAppBarLayout == null) {
        break missingId;
      }

      id = R.id.abfall_content_main_relativeLayout;
      RelativeLayout abfallContentMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallContentMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.abfall_details_export_btn_relativeLayout;
      RelativeLayout abfallDetailsExportBtnRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsExportBtnRelativeLayout == null) {
        break missingId;
      }

      id = R.id.abfall_details_export_btn_textView;
      TextView abfallDetailsExportBtnTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsExportBtnTextView == null) {
        break missingId;
      }

      id = R.id.abfall_details_export_icon_imageView;
      ImageView abfallDetailsExportIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsExportIconImageView == null) {
        break missingId;
      }

      id = R.id.abfall_filter_active_mode_cancel_button;
      Button abfallFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.abfall_filter_active_mode_relativeLayout;
      RelativeLayout abfallFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.abfall_filter_active_mode_title_textView;
      TextView abfallFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      // No lookup here: the root is itself this view, so it is cast rather than searched. A root
      // of another type fails with ClassCastException, not with the missing-view message below.
      CoordinatorLayout abfallMainActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.abfall_main_no_data_item_textView;
      TextView abfallMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallMainNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.abfall_nestedScrollView;
      LockableNestedScrollView abfallNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (abfallNestedScrollView == null) {
        break missingId;
      }

      id = R.id.abfall_RecyclerView;
      RecyclerView abfallRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (abfallRecyclerView == null) {
        break missingId;
      }

      id = R.id.abfall_recyclerView_LinearLayout;
      LinearLayout abfallRecyclerViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallRecyclerViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.abfall_swipeContainer;
      SwipeRefreshLayout abfallSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (abfallSwipeContainer == null) {
        break missingId;
      }

      id = R.id.abfall_toolbar;
      Toolbar abfallToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abfallToolbar == null) {
        break missingId;
      }

      id = R.id.abfall_toolbar_search_imageView;
      ImageButton abfallToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (abfallToolbarSearchImageView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views. rootView is cast again for the
      // root field, so the first argument and abfallMainActivityCoordinatorLayout are the same
      // object.
      return new AbfallMainActivityBinding((CoordinatorLayout) rootView, abfallAppBarLayout,
          abfallContentMainRelativeLayout, abfallDetailsExportBtnRelativeLayout,
          abfallDetailsExportBtnTextView, abfallDetailsExportIconImageView,
          abfallFilterActiveModeCancelButton, abfallFilterActiveModeRelativeLayout,
          abfallFilterActiveModeTitleTextView, abfallMainActivityCoordinatorLayout,
          abfallMainNoDataItemTextView, abfallNestedScrollView, abfallRecyclerView,
          abfallRecyclerViewLinearLayout, abfallSwipeContainer, abfallToolbar,
          abfallToolbarSearchImageView);
    }
    // For example, if abfall_toolbar is absent, every earlier lookup succeeded and id still holds
    // R.id.abfall_toolbar. getResourceName then yields a full name in the form
    // package:id/abfall_toolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
