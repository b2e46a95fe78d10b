/*
 * Wraps the settings_fragment layout in typed references: an AppBarLayout, ListView,
 * SwipeRefreshLayout and Toolbar looked up by ID, and the CoordinatorLayout root. The root is
 * stored both as rootView and as settingsCoordinatorLayout. Every path to an instance goes through
 * bind, which throws on the first absent view, so a returned binding never has a null field.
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

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout settingsAppBarLayout;

  @NonNull
  public final CoordinatorLayout settingsCoordinatorLayout;

  @NonNull
  public final ListView settingsListView;

  @NonNull
  public final SwipeRefreshLayout settingsSwipeContainer;

  @NonNull
  public final Toolbar settingsToolbar;

  /**
   * Private, so bind is the one way to build an instance, and only with all views resolved.
   */
  private SettingsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout settingsAppBarLayout,
      @NonNull CoordinatorLayout settingsCoordinatorLayout, @NonNull ListView settingsListView,
      @NonNull SwipeRefreshLayout settingsSwipeContainer, @NonNull Toolbar settingsToolbar) {
    this.rootView = rootView;
    this.settingsAppBarLayout = settingsAppBarLayout;
    this.settingsCoordinatorLayout = settingsCoordinatorLayout;
    this.settingsListView = settingsListView;
    this.settingsSwipeContainer = settingsSwipeContainer;
    this.settingsToolbar = settingsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the root itself, and the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.settings_appBarLayout;
      AppBarLayout settingsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppBarLayout == null) {
        break missingId;
      }

      // The root is cast, not searched for, and id keeps its previous value; a wrong root type
      // throws ClassCastException here.
      CoordinatorLayout settingsCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.settings_listView;
      // If more than one view carries this ID, the first one found among the root's children, in
      // order, is bound.
      ListView settingsListView = ViewBindings.findChildViewById(rootView, id);
      if (settingsListView == null) {
        break missingId;
      }

      id = R.id.settings_swipeContainer;
      SwipeRefreshLayout settingsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.settings_toolbar;
      Toolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      return new SettingsFragmentBinding((CoordinatorLayout) rootView, settingsAppBarLayout,
          settingsCoordinatorLayout, settingsListView, settingsSwipeContainer, settingsToolbar);
    }
    // For example, if the swipe container is absent, id holds settings_swipeContainer and the
    // message ends in ":id/settings_swipeContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
