/*
 * Binds the employee_details_main_activity layout, exposing its CoordinatorLayout root with an app
 * bar, a toolbar, a background image with its ConstraintLayout, a no-data TextView, a
 * SwipeRefreshLayout and a RecyclerView. The inflate overloads create the root and pass it to
 * bind. bind takes one field by casting the root and resolves the other seven views by id, one
 * after another. It returns a fully populated binding, or throws a NullPointerException carrying
 * the resource name of the first view that is absent.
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

public final class EmployeeDetailsMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView employeeDetailsActivityBackgroundImageView;

  /**
   * This is the root itself, set in bind by casting rootView, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout employeeDetailsActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout employeeDetailsAppBarLayout;

  @NonNull
  public final ConstraintLayout employeeDetailsBackgroundImageConstraintLayout;

  @NonNull
  public final TextView employeeDetailsNoDataItemTextView;

  @NonNull
  public final RecyclerView employeeDetailsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout employeeDetailsSwipeContainer;

  @NonNull
  public final Toolbar employeeDetailsToolbar;

  private EmployeeDetailsMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView employeeDetailsActivityBackgroundImageView,
      @NonNull CoordinatorLayout employeeDetailsActivityCoordinatorLayout,
      @NonNull AppBarLayout employeeDetailsAppBarLayout,
      @NonNull ConstraintLayout employeeDetailsBackgroundImageConstraintLayout,
      @NonNull TextView employeeDetailsNoDataItemTextView,
      @NonNull RecyclerView employeeDetailsRecyclerView,
      @NonNull SwipeRefreshLayout employeeDetailsSwipeContainer,
      @NonNull Toolbar employeeDetailsToolbar) {
    this.rootView = rootView;
    this.employeeDetailsActivityBackgroundImageView = employeeDetailsActivityBackgroundImageView;
    this.employeeDetailsActivityCoordinatorLayout = employeeDetailsActivityCoordinatorLayout;
    this.employeeDetailsAppBarLayout = employeeDetailsAppBarLayout;
    this.employeeDetailsBackgroundImageConstraintLayout = employeeDetailsBackgroundImageConstraintLayout;
    this.employeeDetailsNoDataItemTextView = employeeDetailsNoDataItemTextView;
    this.employeeDetailsRecyclerView = employeeDetailsRecyclerView;
    this.employeeDetailsSwipeContainer = employeeDetailsSwipeContainer;
    this.employeeDetailsToolbar = employeeDetailsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeDetailsMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeDetailsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. The explicit addView handles
    // attachment, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.employee_details_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeDetailsMainActivityBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup; the code after the block reads it to build
    // the error message.
    int id;
    missingId: {
      // The background image is looked up before anything else, so its absence is reported ahead
      // of any other missing view.
      id = R.id.employee_details_activity_background_imageView;
      ImageView employeeDetailsActivityBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsActivityBackgroundImageView == null) {
        break missingId;
      }

      // This cast, rather than a lookup, fills the field, so the layout root must be a
      // CoordinatorLayout or a ClassCastException is thrown here.
      CoordinatorLayout employeeDetailsActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      // The remaining lookups run in this fixed order: app bar, background ConstraintLayout,
      // no-data text, list, swipe container and toolbar.
      id = R.id.employee_details_appBarLayout;
      AppBarLayout employeeDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.employee_details_background_image_constraintLayout;
      ConstraintLayout employeeDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.employee_details_no_data_item_textView;
      TextView employeeDetailsNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsNoDataItemTextView == null) {
        break missingId;
      }

      // The RecyclerView is only checked after the no-data TextView has been found.
      id = R.id.employee_details_RecyclerView;
      RecyclerView employeeDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.employee_details_swipeContainer;
      SwipeRefreshLayout employeeDetailsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsSwipeContainer == null) {
        break missingId;
      }

      // The toolbar is checked last, so it is reported missing only when all six earlier views are
      // present.
      id = R.id.employee_details_toolbar;
      Toolbar employeeDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsToolbar == null) {
        break missingId;
      }

      // Every lookup passed, so all nine constructor arguments are non-null. Two of them, the root
      // and the coordinator field, are the same object.
      return new EmployeeDetailsMainActivityBinding((CoordinatorLayout) rootView,
          employeeDetailsActivityBackgroundImageView, employeeDetailsActivityCoordinatorLayout,
          employeeDetailsAppBarLayout, employeeDetailsBackgroundImageConstraintLayout,
          employeeDetailsNoDataItemTextView, employeeDetailsRecyclerView,
          employeeDetailsSwipeContainer, employeeDetailsToolbar);
    }
    // Example: if only employee_details_swipeContainer is absent, the first five lookups succeed
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
