/*
 * Binds the employees_bavaria_filter_main_activity layout, rooted at a CoordinatorLayout, to typed
 * references. These cover a toolbar with title text and finish and reset buttons, a SearchView
 * with its title, and a footer text view. inflate creates the tree and hands the root to bind.
 * bind casts the root first, then resolves six children by ID in field order, failing fast on the
 * first that is missing. The resulting holder is immutable: all fields are final, set once in the
 * private constructor, which only bind calls.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class EmployeesBavariaFilterMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root itself, identical to rootView.
   */
  @NonNull
  public final CoordinatorLayout employeesBavariaFilterCoordinatorLayout;

  @NonNull
  public final TextView employeesBavariaFilterRecyclerViewFooterTextView;

  @NonNull
  public final SearchView employeesBavariaFilterSearchView;

  @NonNull
  public final TextView employeesBavariaFilterSearchViewTitleTextView;

  @NonNull
  public final Toolbar employeesBavariaFilterToolbar;

  /**
   * Typed as Button: the view carrying this ID must be a Button or a subclass. Otherwise the
   * generic lookup result fails with ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final Button employeesBavariaToolbarFinishTextView;

  @NonNull
  public final Button employeesBavariaToolbarResetTextView;

  @NonNull
  public final TextView employeesBavariaToolbarTitleTextView;

  private EmployeesBavariaFilterMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout employeesBavariaFilterCoordinatorLayout,
      @NonNull TextView employeesBavariaFilterRecyclerViewFooterTextView,
      @NonNull SearchView employeesBavariaFilterSearchView,
      @NonNull TextView employeesBavariaFilterSearchViewTitleTextView,
      @NonNull Toolbar employeesBavariaFilterToolbar,
      @NonNull Button employeesBavariaToolbarFinishTextView,
      @NonNull Button employeesBavariaToolbarResetTextView,
      @NonNull TextView employeesBavariaToolbarTitleTextView) {
    this.rootView = rootView;
    this.employeesBavariaFilterCoordinatorLayout = employeesBavariaFilterCoordinatorLayout;
    this.employeesBavariaFilterRecyclerViewFooterTextView = employeesBavariaFilterRecyclerViewFooterTextView;
    this.employeesBavariaFilterSearchView = employeesBavariaFilterSearchView;
    this.employeesBavariaFilterSearchViewTitleTextView = employeesBavariaFilterSearchViewTitleTextView;
    this.employeesBavariaFilterToolbar = employeesBavariaFilterToolbar;
    this.employeesBavariaToolbarFinishTextView = employeesBavariaToolbarFinishTextView;
    this.employeesBavariaToolbarResetTextView = employeesBavariaToolbarResetTextView;
    this.employeesBavariaToolbarTitleTextView = employeesBavariaToolbarTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root receives no layout parameters from a container.
   */
  @NonNull
  public static EmployeesBavariaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeesBavariaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true, parent must be non-null, because
    // the root is then added to it explicitly.
    View root = inflater.inflate(R.layout.employees_bavaria_filter_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeesBavariaFilterMainActivityBinding bind(@NonNull View rootView) {
    // Unassigned until the first lookup. The cast before it cannot break out of the block, so
    // every path to the throw has set id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException immediately, before any missing-ID check runs.
      CoordinatorLayout employeesBavariaFilterCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.employees_bavaria_filter_recycler_view_footer_textView;
      TextView employeesBavariaFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_filter_searchView;
      SearchView employeesBavariaFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaFilterSearchView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_filter_search_view_title_textView;
      TextView employeesBavariaFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaFilterSearchViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_filter_toolbar;
      Toolbar employeesBavariaFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaFilterToolbar == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_toolbar_finish_textView;
      Button employeesBavariaToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_toolbar_reset_textView;
      Button employeesBavariaToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_toolbar_title_textView;
      TextView employeesBavariaToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaToolbarTitleTextView == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot, and once as the coordinator field.
      return new EmployeesBavariaFilterMainActivityBinding((CoordinatorLayout) rootView,
          employeesBavariaFilterCoordinatorLayout, employeesBavariaFilterRecyclerViewFooterTextView,
          employeesBavariaFilterSearchView, employeesBavariaFilterSearchViewTitleTextView,
          employeesBavariaFilterToolbar, employeesBavariaToolbarFinishTextView,
          employeesBavariaToolbarResetTextView, employeesBavariaToolbarTitleTextView);
    }
    // Example: if the search view is absent, the footer lookup succeeded and id was then set to
    // R.id.employees_bavaria_filter_searchView. That ID is reported even if later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
