/*
 * Exposes the views of the settings_activity layout as final fields: an AppBarLayout, ListView,
 * SwipeRefreshLayout and Toolbar found by ID, plus the CoordinatorLayout root, which is held
 * twice. Both inflate overloads call bind. bind must find all four children before the private
 * constructor runs; otherwise it throws with the missing ID.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout settingsVersionTwoAppBarLayout;

  /**
   * The root itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout settingsVersionTwoCoordinatorLayout;

  @NonNull
  public final ListView settingsVersionTwoListView;

  @NonNull
  public final SwipeRefreshLayout settingsVersionTwoSwipeContainer;

  @NonNull
  public final Toolbar settingsVersionTwoToolbar;

  /**
   * Private; only bind calls it, and only after every lookup returned non-null.
   */
  private SettingsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout settingsVersionTwoAppBarLayout,
      @NonNull CoordinatorLayout settingsVersionTwoCoordinatorLayout,
      @NonNull ListView settingsVersionTwoListView,
      @NonNull SwipeRefreshLayout settingsVersionTwoSwipeContainer,
      @NonNull Toolbar settingsVersionTwoToolbar) {
    this.rootView = rootView;
    this.settingsVersionTwoAppBarLayout = settingsVersionTwoAppBarLayout;
    this.settingsVersionTwoCoordinatorLayout = settingsVersionTwoCoordinatorLayout;
    this.settingsVersionTwoListView = settingsVersionTwoListView;
    this.settingsVersionTwoSwipeContainer = settingsVersionTwoSwipeContainer;
    this.settingsVersionTwoToolbar = settingsVersionTwoToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here, because attachToRoot is false;
    // attaching happens next, if requested.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.settings_version_two_appBarLayout;
      AppBarLayout settingsVersionTwoAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersionTwoAppBarLayout == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a CoordinatorLayout throws
      // ClassCastException instead of the missing-view error.
      CoordinatorLayout settingsVersionTwoCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.settings_version_two_listView;
      // The lookup searches the descendants of rootView, excluding the root, and takes the first
      // match, so a duplicated ID binds the earliest occurrence.
      ListView settingsVersionTwoListView = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersionTwoListView == null) {
        break missingId;
      }

      id = R.id.settings_version_two_swipeContainer;
      SwipeRefreshLayout settingsVersionTwoSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersionTwoSwipeContainer == null) {
        break missingId;
      }

      id = R.id.settings_version_two_toolbar;
      Toolbar settingsVersionTwoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersionTwoToolbar == null) {
        break missingId;
      }

      return new SettingsActivityBinding((CoordinatorLayout) rootView,
          settingsVersionTwoAppBarLayout, settingsVersionTwoCoordinatorLayout,
          settingsVersionTwoListView, settingsVersionTwoSwipeContainer, settingsVersionTwoToolbar);
    }
    // Reached by break, with id holding the failed lookup. For an absent list, the message ends in
    // ":id/settings_version_two_listView" after the package prefix from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
