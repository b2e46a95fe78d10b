/*
 * Turns the employees_tsa_main_activity layout into a holder of typed, final references to its
 * views. inflate builds the view tree from that layout, adds it to a parent only when asked, and
 * passes it to bind. bind looks up each required child by id in a fixed order and builds the
 * holder only after all nine lookups succeed. The root must be a CoordinatorLayout and serves both
 * as getRoot() and as employeesTsaMainCoordinatorLayout. A missing child ends binding with a
 * NullPointerException naming that child's resource, so a layout that drops or renames an id fails
 * at bind time rather than leaving a null field.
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

/**
 * Each instance is tied to the one view tree given to bind, and none of its fields is ever
 * reassigned, so a newly inflated tree needs a new binding.
 */
public final class EmployeesTsaMainActivityBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot(). bind casts the given view to
   * CoordinatorLayout, so a layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout employeesTsaAppBarLayout;

  @NonNull
  public final Button employeesTsaFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout employeesTsaFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView employeesTsaFilterActiveModeTitleTextView;

  /**
   * Same object as rootView, not a separate child: bind fills it by casting the root instead of
   * looking it up by id.
   */
  @NonNull
  public final CoordinatorLayout employeesTsaMainCoordinatorLayout;

  @NonNull
  public final TextView employeesTsaMainNoDataItemTextView;

  @NonNull
  public final WildScrollRecyclerView employeesTsaRecyclerView;

  @NonNull
  public final SwipeRefreshLayout employeesTsaSwipeContainer;

  @NonNull
  public final Toolbar employeesTsaToolbar;

  @NonNull
  public final ImageButton employeesTsaToolbarSearchImageView;

  /**
   * Private, so instances come only from bind, which has already null-checked every view; the
   * constructor just stores the references.
   */
  private EmployeesTsaMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout employeesTsaAppBarLayout,
      @NonNull Button employeesTsaFilterActiveModeCancelButton,
      @NonNull RelativeLayout employeesTsaFilterActiveModeRelativeLayout,
      @NonNull TextView employeesTsaFilterActiveModeTitleTextView,
      @NonNull CoordinatorLayout employeesTsaMainCoordinatorLayout,
      @NonNull TextView employeesTsaMainNoDataItemTextView,
      @NonNull WildScrollRecyclerView employeesTsaRecyclerView,
      @NonNull SwipeRefreshLayout employeesTsaSwipeContainer, @NonNull Toolbar employeesTsaToolbar,
      @NonNull ImageButton employeesTsaToolbarSearchImageView) {
    this.rootView = rootView;
    this.employeesTsaAppBarLayout = employeesTsaAppBarLayout;
    this.employeesTsaFilterActiveModeCancelButton = employeesTsaFilterActiveModeCancelButton;
    this.employeesTsaFilterActiveModeRelativeLayout = employeesTsaFilterActiveModeRelativeLayout;
    this.employeesTsaFilterActiveModeTitleTextView = employeesTsaFilterActiveModeTitleTextView;
    this.employeesTsaMainCoordinatorLayout = employeesTsaMainCoordinatorLayout;
    this.employeesTsaMainNoDataItemTextView = employeesTsaMainNoDataItemTextView;
    this.employeesTsaRecyclerView = employeesTsaRecyclerView;
    this.employeesTsaSwipeContainer = employeesTsaSwipeContainer;
    this.employeesTsaToolbar = employeesTsaToolbar;
    this.employeesTsaToolbarSearchImageView = employeesTsaToolbarSearchImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeesTsaMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root from, and
    // nothing is attached; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeesTsaMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which is what bind must receive. A given parent still lets the inflater build the root's
    // layout params.
    View root = inflater.inflate(R.layout.employees_tsa_main_activity, parent, false);
    // A true attachToParent needs a non-null parent, because the parent is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeesTsaMainActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that was being
    // looked for. The block ends in a return, so the code after it runs only through a break. For
    // example, if both the toolbar and its search button are missing, the toolbar's id is reported
    // because it is checked first.
    missingId: {
      id = R.id.employees_tsa_appBarLayout;
      AppBarLayout employeesTsaAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaAppBarLayout == null) {
        break missingId;
      }

      id = R.id.employees_tsa_filter_active_mode_cancel_button;
      Button employeesTsaFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.employees_tsa_filter_active_mode_relativeLayout;
      RelativeLayout employeesTsaFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.employees_tsa_filter_active_mode_title_textView;
      TextView employeesTsaFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is the view passed in, cast to
      // CoordinatorLayout.
      CoordinatorLayout employeesTsaMainCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.employees_tsa_main_no_data_item_textView;
      TextView employeesTsaMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaMainNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.employees_tsa_RecyclerView;
      WildScrollRecyclerView employeesTsaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaRecyclerView == null) {
        break missingId;
      }

      id = R.id.employees_tsa_swipeContainer;
      SwipeRefreshLayout employeesTsaSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaSwipeContainer == null) {
        break missingId;
      }

      id = R.id.employees_tsa_toolbar;
      Toolbar employeesTsaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaToolbar == null) {
        break missingId;
      }

      id = R.id.employees_tsa_toolbar_search_imageView;
      ImageButton employeesTsaToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaToolbarSearchImageView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is passed twice, once as rootView
      // and once as employeesTsaMainCoordinatorLayout.
      return new EmployeesTsaMainActivityBinding((CoordinatorLayout) rootView,
          employeesTsaAppBarLayout, employeesTsaFilterActiveModeCancelButton,
          employeesTsaFilterActiveModeRelativeLayout, employeesTsaFilterActiveModeTitleTextView,
          employeesTsaMainCoordinatorLayout, employeesTsaMainNoDataItemTextView,
          employeesTsaRecyclerView, employeesTsaSwipeContainer, employeesTsaToolbar,
          employeesTsaToolbarSearchImageView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points to the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
