/*
 * Gives typed, final references to the views of the services_tsa_details_main_activity layout so
 * callers need no per-view lookups. Both inflate overloads end in bind. bind resolves each child
 * by resource ID beneath the root and passes them all to the private constructor, so an instance
 * exists only after every required view was found. The root must be a CoordinatorLayout and is
 * kept twice: as rootView for getRoot and as servicesTsaDetailsActivityCoordinatorLayout. No field
 * is reassigned after construction, so a binding always points at the one tree it was built from.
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

public final class ServicesTsaDetailsMainActivityBinding implements ViewBinding {
  /**
   * Same object as servicesTsaDetailsActivityCoordinatorLayout, because bind passes the cast root
   * for both constructor arguments.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView servicesTsaDetailsActivityBackgroundImageView;

  /**
   * Filled from rootView itself rather than by a child lookup, so it is the same view getRoot()
   * returns.
   */
  @NonNull
  public final CoordinatorLayout servicesTsaDetailsActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout servicesTsaDetailsAppBarLayout;

  @NonNull
  public final ConstraintLayout servicesTsaDetailsBackgroundImageConstraintLayout;

  @NonNull
  public final TextView servicesTsaDetailsNoDataItemTextView;

  @NonNull
  public final RecyclerView servicesTsaDetailsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout servicesTsaDetailsSwipeContainer;

  @NonNull
  public final Toolbar servicesTsaDetailsToolbar;

  /**
   * Private, so instances come only from bind once all views are resolved; the arguments are
   * stored as given, without further checks.
   */
  private ServicesTsaDetailsMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView servicesTsaDetailsActivityBackgroundImageView,
      @NonNull CoordinatorLayout servicesTsaDetailsActivityCoordinatorLayout,
      @NonNull AppBarLayout servicesTsaDetailsAppBarLayout,
      @NonNull ConstraintLayout servicesTsaDetailsBackgroundImageConstraintLayout,
      @NonNull TextView servicesTsaDetailsNoDataItemTextView,
      @NonNull RecyclerView servicesTsaDetailsRecyclerView,
      @NonNull SwipeRefreshLayout servicesTsaDetailsSwipeContainer,
      @NonNull Toolbar servicesTsaDetailsToolbar) {
    this.rootView = rootView;
    this.servicesTsaDetailsActivityBackgroundImageView = servicesTsaDetailsActivityBackgroundImageView;
    this.servicesTsaDetailsActivityCoordinatorLayout = servicesTsaDetailsActivityCoordinatorLayout;
    this.servicesTsaDetailsAppBarLayout = servicesTsaDetailsAppBarLayout;
    this.servicesTsaDetailsBackgroundImageConstraintLayout = servicesTsaDetailsBackgroundImageConstraintLayout;
    this.servicesTsaDetailsNoDataItemTextView = servicesTsaDetailsNoDataItemTextView;
    this.servicesTsaDetailsRecyclerView = servicesTsaDetailsRecyclerView;
    this.servicesTsaDetailsSwipeContainer = servicesTsaDetailsSwipeContainer;
    this.servicesTsaDetailsToolbar = servicesTsaDetailsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view that was given to bind; after inflate it has a parent only if
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ServicesTsaDetailsMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no container layout params for the root, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesTsaDetailsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // inflater returns the root itself; passing true would make the inflater return the parent,
    // which is not the view bind needs.
    View root = inflater.inflate(R.layout.services_tsa_details_main_activity, parent, false);
    // Precondition: passing true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any required ID, so a half-filled binding is never returned.
    return bind(root);
  }

  @NonNull
  public static ServicesTsaDetailsMainActivityBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.services_tsa_details_activity_background_imageView;
      // findChildViewById searches every descendant of rootView but not rootView itself, and
      // returns the first match in child order or null.
      ImageView servicesTsaDetailsActivityBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaDetailsActivityBackgroundImageView == null) {
        break missingId;
      }

      // The root is cast instead of looked up; a root of another class throws ClassCastException
      // here rather than the missing-view error.
      CoordinatorLayout servicesTsaDetailsActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.services_tsa_details_appBarLayout;
      AppBarLayout servicesTsaDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.services_tsa_details_background_image_constraintLayout;
      ConstraintLayout servicesTsaDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.services_tsa_details_no_data_item_textView;
      TextView servicesTsaDetailsNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaDetailsNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.services_tsa_details_RecyclerView;
      RecyclerView servicesTsaDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.services_tsa_details_swipeContainer;
      SwipeRefreshLayout servicesTsaDetailsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaDetailsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.services_tsa_details_toolbar;
      Toolbar servicesTsaDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaDetailsToolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ServicesTsaDetailsMainActivityBinding((CoordinatorLayout) rootView,
          servicesTsaDetailsActivityBackgroundImageView,
          servicesTsaDetailsActivityCoordinatorLayout, servicesTsaDetailsAppBarLayout,
          servicesTsaDetailsBackgroundImageConstraintLayout, servicesTsaDetailsNoDataItemTextView,
          servicesTsaDetailsRecyclerView, servicesTsaDetailsSwipeContainer,
          servicesTsaDetailsToolbar);
    }
    // Reached only through a break, with id naming the view that failed. getResourceName gives the
    // package:type/entry form, so a missing toolbar reads "Missing required view with ID:
    // <package>:id/services_tsa_details_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
