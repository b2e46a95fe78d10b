/*
 * Wraps the inflated weather screen layout and holds typed references to its app bar, coordinator,
 * recycler view, swipe-refresh container and toolbar. The inflate overloads build the view tree
 * from the layout resource and may add it to a parent. Both then hand the tree to bind, which
 * finds each child by resource id and fills the instance through the private constructor. If any
 * required child is absent, bind throws a NullPointerException naming that id, so a caller gets
 * either a fully populated binding or none.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class WeatherMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout weatherAppBarLayout;

  /**
   * This is the same object as rootView, because bind uses the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final CoordinatorLayout weatherMainCoordinatorLayout;

  @NonNull
  public final RecyclerView weatherRecyclerView;

  @NonNull
  public final SwipeRefreshLayout weatherSwipeContainer;

  @NonNull
  public final Toolbar weatherToolbar;

  private WeatherMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout weatherAppBarLayout,
      @NonNull CoordinatorLayout weatherMainCoordinatorLayout,
      @NonNull RecyclerView weatherRecyclerView,
      @NonNull SwipeRefreshLayout weatherSwipeContainer, @NonNull Toolbar weatherToolbar) {
    this.rootView = rootView;
    this.weatherAppBarLayout = weatherAppBarLayout;
    this.weatherMainCoordinatorLayout = weatherMainCoordinatorLayout;
    this.weatherRecyclerView = weatherRecyclerView;
    this.weatherSwipeContainer = weatherSwipeContainer;
    this.weatherToolbar = weatherToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from it, while
    // adding to the parent is done separately below. Both paths then end in bind. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.weather_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherMainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break out of this labeled block leaves id
    // holding the one that failed. For example, a missing toolbar reaches the throw with
    // R.id.weather_toolbar.
    missingId: {
      id = R.id.weather_appBarLayout;
      AppBarLayout weatherAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherAppBarLayout == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout; any other type fails this cast with a
      // ClassCastException rather than the missing-view error.
      CoordinatorLayout weatherMainCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.weather_RecyclerView;
      RecyclerView weatherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weatherRecyclerView == null) {
        break missingId;
      }

      id = R.id.weather_swipeContainer;
      SwipeRefreshLayout weatherSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherSwipeContainer == null) {
        break missingId;
      }

      id = R.id.weather_toolbar;
      Toolbar weatherToolbar = ViewBindings.findChildViewById(rootView, id);
      if (weatherToolbar == null) {
        break missingId;
      }

      return new WeatherMainActivityBinding((CoordinatorLayout) rootView, weatherAppBarLayout,
          weatherMainCoordinatorLayout, weatherRecyclerView, weatherSwipeContainer,
          weatherToolbar);
    }
    // getResourceName turns the failing numeric id into its readable package:type/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
