/*
 * Gives typed access to the views of the service_details_main_activity layout: a CoordinatorLayout
 * root with an app bar, toolbar, background image, empty-state text, swipe container and
 * RecyclerView beneath it. inflate builds the tree from the layout resource and passes its root to
 * bind. bind resolves the seven child views by id in a fixed order and hands them, with the root,
 * to the private constructor. A missing view stops the process with a NullPointerException naming
 * that view, so an instance exists only when every view was found. The fields are final and keep
 * referring to that one tree.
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

public final class ServiceDetailsMainActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as serviceDetailsActivityCoordinatorLayout, since bind
   * passes the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView serviceDetailsActivityBackgroundImageView;

  @NonNull
  public final CoordinatorLayout serviceDetailsActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout serviceDetailsAppBarLayout;

  @NonNull
  public final ConstraintLayout serviceDetailsBackgroundImageConstraintLayout;

  @NonNull
  public final TextView serviceDetailsNoDataItemTextView;

  @NonNull
  public final RecyclerView serviceDetailsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout serviceDetailsSwipeContainer;

  @NonNull
  public final Toolbar serviceDetailsToolbar;

  /**
   * Reached only from bind, after each lookup returned a view, so every argument is non-null.
   */
  private ServiceDetailsMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView serviceDetailsActivityBackgroundImageView,
      @NonNull CoordinatorLayout serviceDetailsActivityCoordinatorLayout,
      @NonNull AppBarLayout serviceDetailsAppBarLayout,
      @NonNull ConstraintLayout serviceDetailsBackgroundImageConstraintLayout,
      @NonNull TextView serviceDetailsNoDataItemTextView,
      @NonNull RecyclerView serviceDetailsRecyclerView,
      @NonNull SwipeRefreshLayout serviceDetailsSwipeContainer,
      @NonNull Toolbar serviceDetailsToolbar) {
    this.rootView = rootView;
    this.serviceDetailsActivityBackgroundImageView = serviceDetailsActivityBackgroundImageView;
    this.serviceDetailsActivityCoordinatorLayout = serviceDetailsActivityCoordinatorLayout;
    this.serviceDetailsAppBarLayout = serviceDetailsAppBarLayout;
    this.serviceDetailsBackgroundImageConstraintLayout = serviceDetailsBackgroundImageConstraintLayout;
    this.serviceDetailsNoDataItemTextView = serviceDetailsNoDataItemTextView;
    this.serviceDetailsRecyclerView = serviceDetailsRecyclerView;
    this.serviceDetailsSwipeContainer = serviceDetailsSwipeContainer;
    this.serviceDetailsToolbar = serviceDetailsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDetailsMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the returned root is detached and has no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDetailsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done separately below. A non-null parent still lets
    // the inflater derive layout params for the root. attachToParent true with a null parent
    // fails, because addView is called on parent with no null check.
    View root = inflater.inflate(R.layout.service_details_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDetailsMainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so breaking out of this block leaves id set to the
    // first view that could not be found.
    missingId: {
      id = R.id.service_details_activity_background_imageView;
      // findChildViewById returns null when no view under the root has this id; the generic result
      // is cast to the declared type on assignment, so a view of another type fails with
      // ClassCastException.
      ImageView serviceDetailsActivityBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsActivityBackgroundImageView == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a missing background image is reported as a
      // NullPointerException before a wrong root type shows up as ClassCastException.
      CoordinatorLayout serviceDetailsActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      // The checks run in this fixed order and only the first failure is reported: with both the
      // RecyclerView and the toolbar absent, the message names service_details_RecyclerView,
      // because it is checked first.
      id = R.id.service_details_appBarLayout;
      AppBarLayout serviceDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.service_details_background_image_constraintLayout;
      ConstraintLayout serviceDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.service_details_no_data_item_textView;
      TextView serviceDetailsNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.service_details_RecyclerView;
      RecyclerView serviceDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.service_details_swipeContainer;
      SwipeRefreshLayout serviceDetailsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.service_details_toolbar;
      Toolbar serviceDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsToolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView slot and the same object also fills the
      // coordinator field.
      return new ServiceDetailsMainActivityBinding((CoordinatorLayout) rootView,
          serviceDetailsActivityBackgroundImageView, serviceDetailsActivityCoordinatorLayout,
          serviceDetailsAppBarLayout, serviceDetailsBackgroundImageConstraintLayout,
          serviceDetailsNoDataItemTextView, serviceDetailsRecyclerView, serviceDetailsSwipeContainer,
          serviceDetailsToolbar);
    }
    // Reached only through a break; getResourceName turns the id into the form package:id/entry so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
