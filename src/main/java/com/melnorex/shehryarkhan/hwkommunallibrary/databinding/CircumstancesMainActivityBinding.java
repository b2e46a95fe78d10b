/*
 * Holds typed references to the views of the circumstances_main_activity layout, including a
 * WildScrollRecyclerView, a SwipeRefreshLayout and a toolbar. The inflate methods build the tree
 * from that layout and pass its root to bind. bind looks up nine required descendants by id, casts
 * the root itself to CoordinatorLayout partway through, and calls the private constructor only
 * when every lookup succeeds. The first view not found ends bind with a NullPointerException
 * naming its id; a view found with the wrong class ends it with a ClassCastException instead.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.view.WildScrollRecyclerView;

public final class CircumstancesMainActivityBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as circumstancesMainCoordinatorLayout, since
   * bind derives both from the one root view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout circumstancesAppBarLayout;

  @NonNull
  public final Button circumstancesFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout circumstancesFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView circumstancesFilterActiveModeTitleTextView;

  @NonNull
  public final CoordinatorLayout circumstancesMainCoordinatorLayout;

  @NonNull
  public final TextView circumstancesMainNoDataItemTextView;

  @NonNull
  public final WildScrollRecyclerView circumstancesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout circumstancesSwipeContainer;

  @NonNull
  public final Toolbar circumstancesToolbar;

  @NonNull
  public final ImageButton circumstancesToolbarSearchImageView;

  /**
   * Reached only from bind after all nine lookups and the root cast succeed, so no public field is
   * ever null.
   */
  private CircumstancesMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout circumstancesAppBarLayout,
      @NonNull Button circumstancesFilterActiveModeCancelButton,
      @NonNull RelativeLayout circumstancesFilterActiveModeRelativeLayout,
      @NonNull TextView circumstancesFilterActiveModeTitleTextView,
      @NonNull CoordinatorLayout circumstancesMainCoordinatorLayout,
      @NonNull TextView circumstancesMainNoDataItemTextView,
      @NonNull WildScrollRecyclerView circumstancesRecyclerView,
      @NonNull SwipeRefreshLayout circumstancesSwipeContainer, @NonNull Toolbar circumstancesToolbar,
      @NonNull ImageButton circumstancesToolbarSearchImageView) {
    this.rootView = rootView;
    this.circumstancesAppBarLayout = circumstancesAppBarLayout;
    this.circumstancesFilterActiveModeCancelButton = circumstancesFilterActiveModeCancelButton;
    this.circumstancesFilterActiveModeRelativeLayout = circumstancesFilterActiveModeRelativeLayout;
    this.circumstancesFilterActiveModeTitleTextView = circumstancesFilterActiveModeTitleTextView;
    this.circumstancesMainCoordinatorLayout = circumstancesMainCoordinatorLayout;
    this.circumstancesMainNoDataItemTextView = circumstancesMainNoDataItemTextView;
    this.circumstancesRecyclerView = circumstancesRecyclerView;
    this.circumstancesSwipeContainer = circumstancesSwipeContainer;
    this.circumstancesToolbar = circumstancesToolbar;
    this.circumstancesToolbarSearchImageView = circumstancesToolbarSearchImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircumstancesMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which leaves the root unattached with no container layout parameters;
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircumstancesMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned root is the layout's own view;
    // parent, when given, only supplies layout parameters at this step.
    View root = inflater.inflate(R.layout.circumstances_main_activity, parent, false);
    // The manual addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircumstancesMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id so that a break leaves id naming the failed view; because
      // the order is fixed, with the app bar layout and the toolbar both missing the message names
      // the app bar layout.
      id = R.id.circumstances_appBarLayout;
      AppBarLayout circumstancesAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesAppBarLayout == null) {
        break missingId;
      }

      id = R.id.circumstances_filter_active_mode_cancel_button;
      Button circumstancesFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.circumstances_filter_active_mode_relativeLayout;
      RelativeLayout circumstancesFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.circumstances_filter_active_mode_title_textView;
      TextView circumstancesFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      // No id is stored here because the cast cannot break out. It runs only after the first four
      // lookups pass, so a missing app bar layout is reported as a missing id even when the root
      // is also of the wrong class.
      CoordinatorLayout circumstancesMainCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.circumstances_main_no_data_item_textView;
      TextView circumstancesMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesMainNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_RecyclerView;
      // findChildViewById takes its type from this variable, so a view with this id that is not a
      // WildScrollRecyclerView throws ClassCastException on assignment instead of being reported
      // missing.
      WildScrollRecyclerView circumstancesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesRecyclerView == null) {
        break missingId;
      }

      id = R.id.circumstances_swipeContainer;
      SwipeRefreshLayout circumstancesSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesSwipeContainer == null) {
        break missingId;
      }

      id = R.id.circumstances_toolbar;
      Toolbar circumstancesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesToolbar == null) {
        break missingId;
      }

      id = R.id.circumstances_toolbar_search_imageView;
      ImageButton circumstancesToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesToolbarSearchImageView == null) {
        break missingId;
      }

      return new CircumstancesMainActivityBinding((CoordinatorLayout) rootView, circumstancesAppBarLayout,
          circumstancesFilterActiveModeCancelButton,
          circumstancesFilterActiveModeRelativeLayout, circumstancesFilterActiveModeTitleTextView,
          circumstancesMainCoordinatorLayout, circumstancesMainNoDataItemTextView,
          circumstancesRecyclerView, circumstancesSwipeContainer, circumstancesToolbar,
          circumstancesToolbarSearchImageView);
    }
    // Reached only through a break; getResourceName converts the stored numeric id into the
    // resource name put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
