/*
 * Binds the views of the circumstances_bavaria_details_main_activity layout to typed final fields:
 * a CoordinatorLayout root and seven descendants found by ID, namely a background ImageView, an
 * AppBarLayout, a ConstraintLayout, a no-data TextView, a RecyclerView, a SwipeRefreshLayout and a
 * Toolbar. Both inflate overloads end in bind, which checks each lookup in turn and calls the
 * private constructor only once all seven succeed. The root is stored twice, as rootView for
 * getRoot and as circumstancesBavariaDetailsActivityCoordinatorLayout, and both refer to the same
 * CoordinatorLayout. A missing ID ends bind with an exception that names the first absent view.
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

public final class CircumstancesBavariaDetailsMainActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as
   * circumstancesBavariaDetailsActivityCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView circumstancesBavariaDetailsActivityBackgroundImageView;

  /**
   * Filled from the root itself rather than from an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout circumstancesBavariaDetailsActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout circumstancesBavariaDetailsAppBarLayout;

  @NonNull
  public final ConstraintLayout circumstancesBavariaDetailsBackgroundImageConstraintLayout;

  @NonNull
  public final TextView circumstancesBavariaDetailsNoDataItemTextView;

  @NonNull
  public final RecyclerView circumstancesBavariaDetailsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout circumstancesBavariaDetailsSwipeContainer;

  @NonNull
  public final Toolbar circumstancesBavariaDetailsToolbar;

  /**
   * Private, so every instance comes from bind with each looked-up view already verified non-null.
   */
  private CircumstancesBavariaDetailsMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView circumstancesBavariaDetailsActivityBackgroundImageView,
      @NonNull CoordinatorLayout circumstancesBavariaDetailsActivityCoordinatorLayout,
      @NonNull AppBarLayout circumstancesBavariaDetailsAppBarLayout,
      @NonNull ConstraintLayout circumstancesBavariaDetailsBackgroundImageConstraintLayout,
      @NonNull TextView circumstancesBavariaDetailsNoDataItemTextView,
      @NonNull RecyclerView circumstancesBavariaDetailsRecyclerView,
      @NonNull SwipeRefreshLayout circumstancesBavariaDetailsSwipeContainer,
      @NonNull Toolbar circumstancesBavariaDetailsToolbar) {
    this.rootView = rootView;
    this.circumstancesBavariaDetailsActivityBackgroundImageView = circumstancesBavariaDetailsActivityBackgroundImageView;
    this.circumstancesBavariaDetailsActivityCoordinatorLayout = circumstancesBavariaDetailsActivityCoordinatorLayout;
    this.circumstancesBavariaDetailsAppBarLayout = circumstancesBavariaDetailsAppBarLayout;
    this.circumstancesBavariaDetailsBackgroundImageConstraintLayout = circumstancesBavariaDetailsBackgroundImageConstraintLayout;
    this.circumstancesBavariaDetailsNoDataItemTextView = circumstancesBavariaDetailsNoDataItemTextView;
    this.circumstancesBavariaDetailsRecyclerView = circumstancesBavariaDetailsRecyclerView;
    this.circumstancesBavariaDetailsSwipeContainer = circumstancesBavariaDetailsSwipeContainer;
    this.circumstancesBavariaDetailsToolbar = circumstancesBavariaDetailsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent supplying layout parameters.
   */
  @NonNull
  public static CircumstancesBavariaDetailsMainActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircumstancesBavariaDetailsMainActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's CoordinatorLayout root rather than parent, which
    // bind needs for its casts.
    View root = inflater.inflate(R.layout.circumstances_bavaria_details_main_activity, parent, false);
    // Attaching happens here; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircumstancesBavariaDetailsMainActivityBinding bind(@NonNull View rootView) {
    // The first required view that is not found breaks out and is reported below.
    int id;
    // Each step first writes the ID into id, so a break leaves id pointing at the missing view,
    // which the code after the block reports.
    missingId: {
      id = R.id.circumstances_bavaria_details_activity_background_imageView;
      ImageView circumstancesBavariaDetailsActivityBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaDetailsActivityBackgroundImageView == null) {
        break missingId;
      }

      // Taken from a cast after the background image lookup; if that lookup fails the block breaks
      // first, so a wrong root type only shows up as ClassCastException once the image view is
      // found.
      CoordinatorLayout circumstancesBavariaDetailsActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.circumstances_bavaria_details_appBarLayout;
      AppBarLayout circumstancesBavariaDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.circumstances_bavaria_details_background_image_constraintLayout;
      ConstraintLayout circumstancesBavariaDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.circumstances_bavaria_details_no_data_item_textView;
      TextView circumstancesBavariaDetailsNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaDetailsNoDataItemTextView == null) {
        break missingId;
      }

      // Example: with the app bar, constraint layout and no-data text view present but the
      // RecyclerView absent, id is R.id.circumstances_bavaria_details_RecyclerView at the break
      // and the swipe container and toolbar are never looked up.
      id = R.id.circumstances_bavaria_details_RecyclerView;
      RecyclerView circumstancesBavariaDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.circumstances_bavaria_details_swipeContainer;
      SwipeRefreshLayout circumstancesBavariaDetailsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaDetailsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.circumstances_bavaria_details_toolbar;
      Toolbar circumstancesBavariaDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaDetailsToolbar == null) {
        break missingId;
      }

      // Casts rootView again for the root field; the same object was already cast for the
      // coordinator layout field.
      return new CircumstancesBavariaDetailsMainActivityBinding((CoordinatorLayout) rootView,
          circumstancesBavariaDetailsActivityBackgroundImageView,
          circumstancesBavariaDetailsActivityCoordinatorLayout,
          circumstancesBavariaDetailsAppBarLayout,
          circumstancesBavariaDetailsBackgroundImageConstraintLayout,
          circumstancesBavariaDetailsNoDataItemTextView, circumstancesBavariaDetailsRecyclerView,
          circumstancesBavariaDetailsSwipeContainer, circumstancesBavariaDetailsToolbar);
    }
    // Maps the failing numeric ID back to its resource name so the message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
