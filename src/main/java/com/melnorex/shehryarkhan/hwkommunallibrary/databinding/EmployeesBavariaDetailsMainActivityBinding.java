/*
 * Binds the employees_bavaria_details_main_activity layout to typed references for its screen
 * parts. These are a background image inside a ConstraintLayout, an app bar, a toolbar, a
 * swipe-refresh container, a RecyclerView and a no-data text view, all under a CoordinatorLayout
 * root. inflate builds the tree and passes its root to bind, and bind can also be handed an
 * existing tree. bind requires all six ID lookups to succeed and the root to be a
 * CoordinatorLayout, otherwise it throws. Callers can therefore use every field without null
 * checks.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class EmployeesBavariaDetailsMainActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also stored in
   * employeesBavariaDetailsActivityCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView employeesBavariaDetailsActivityBackgroundImageView;

  /**
   * Not found by ID but taken from the root by a cast, so it always equals rootView.
   */
  @NonNull
  public final CoordinatorLayout employeesBavariaDetailsActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout employeesBavariaDetailsAppBarLayout;

  @NonNull
  public final ConstraintLayout employeesBavariaDetailsBackgroundImageConstraintLayout;

  @NonNull
  public final TextView employeesBavariaDetailsNoDataItemTextView;

  @NonNull
  public final RecyclerView employeesBavariaDetailsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout employeesBavariaDetailsSwipeContainer;

  @NonNull
  public final Toolbar employeesBavariaDetailsToolbar;

  private EmployeesBavariaDetailsMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView employeesBavariaDetailsActivityBackgroundImageView,
      @NonNull CoordinatorLayout employeesBavariaDetailsActivityCoordinatorLayout,
      @NonNull AppBarLayout employeesBavariaDetailsAppBarLayout,
      @NonNull ConstraintLayout employeesBavariaDetailsBackgroundImageConstraintLayout,
      @NonNull TextView employeesBavariaDetailsNoDataItemTextView,
      @NonNull RecyclerView employeesBavariaDetailsRecyclerView,
      @NonNull SwipeRefreshLayout employeesBavariaDetailsSwipeContainer,
      @NonNull Toolbar employeesBavariaDetailsToolbar) {
    this.rootView = rootView;
    this.employeesBavariaDetailsActivityBackgroundImageView = employeesBavariaDetailsActivityBackgroundImageView;
    this.employeesBavariaDetailsActivityCoordinatorLayout = employeesBavariaDetailsActivityCoordinatorLayout;
    this.employeesBavariaDetailsAppBarLayout = employeesBavariaDetailsAppBarLayout;
    this.employeesBavariaDetailsBackgroundImageConstraintLayout = employeesBavariaDetailsBackgroundImageConstraintLayout;
    this.employeesBavariaDetailsNoDataItemTextView = employeesBavariaDetailsNoDataItemTextView;
    this.employeesBavariaDetailsRecyclerView = employeesBavariaDetailsRecyclerView;
    this.employeesBavariaDetailsSwipeContainer = employeesBavariaDetailsSwipeContainer;
    this.employeesBavariaDetailsToolbar = employeesBavariaDetailsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The caller must place getRoot() into its window or
   * view hierarchy itself.
   */
  @NonNull
  public static EmployeesBavariaDetailsMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeesBavariaDetailsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that a given parent contributes only layout parameters. Attaching
    // happens in the next step and dereferences parent, which must then be non-null.
    View root = inflater.inflate(R.layout.employees_bavaria_details_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeesBavariaDetailsMainActivityBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID. Every break lands after the block, where this value
    // identifies the missing view.
    int id;
    missingId: {
      id = R.id.employees_bavaria_details_activity_background_imageView;
      ImageView employeesBavariaDetailsActivityBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaDetailsActivityBackgroundImageView == null) {
        break missingId;
      }

      // The root cast happens after the first lookup, so a wrong root type is detected only when
      // the background image exists.
      CoordinatorLayout employeesBavariaDetailsActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.employees_bavaria_details_appBarLayout;
      AppBarLayout employeesBavariaDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_details_background_image_constraintLayout;
      // Searched from the root, not from the app bar or any other intermediate parent. Only the
      // presence of a descendant with this ID matters, not where it is nested.
      ConstraintLayout employeesBavariaDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_details_no_data_item_textView;
      TextView employeesBavariaDetailsNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaDetailsNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_details_RecyclerView;
      RecyclerView employeesBavariaDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_details_swipeContainer;
      SwipeRefreshLayout employeesBavariaDetailsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaDetailsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_details_toolbar;
      Toolbar employeesBavariaDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaDetailsToolbar == null) {
        break missingId;
      }

      return new EmployeesBavariaDetailsMainActivityBinding((CoordinatorLayout) rootView,
          employeesBavariaDetailsActivityBackgroundImageView,
          employeesBavariaDetailsActivityCoordinatorLayout, employeesBavariaDetailsAppBarLayout,
          employeesBavariaDetailsBackgroundImageConstraintLayout,
          employeesBavariaDetailsNoDataItemTextView, employeesBavariaDetailsRecyclerView,
          employeesBavariaDetailsSwipeContainer, employeesBavariaDetailsToolbar);
    }
    // Example: if the first five views resolve and the toolbar lookup returns null, id is
    // R.id.employees_bavaria_details_toolbar. The thrown NullPointerException names that toolbar
    // ID and never one of the earlier ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
