/*
 * Binds the settings_microsite_accessibility_main_activity layout: a CoordinatorLayout root plus
 * an app bar, a ListView, a swipe-refresh container and a toolbar found beneath it. inflate builds
 * the view tree and hands its root to bind. bind resolves the children in a fixed order, stops at
 * the first absent one and throws with that id's resource name. The coordinator-layout field is
 * not looked up; it is the root itself, so that field and getRoot return the same object.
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

public final class SettingsMicrositeAccessibilityMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout settingsMicrositeAccessibilityListAppBarLayout;

  @NonNull
  public final ListView settingsMicrositeAccessibilityListListView;

  /**
   * Same object as rootView; bind fills it by casting the root, not through an id lookup.
   */
  @NonNull
  public final CoordinatorLayout settingsMicrositeAccessibilityListMainCoordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout settingsMicrositeAccessibilityListSwipeContainer;

  @NonNull
  public final Toolbar settingsMicrositeAccessibilityListToolbar;

  /**
   * Reached only through bind, which passes the root twice: once as rootView and once as the
   * coordinator-layout field.
   */
  private SettingsMicrositeAccessibilityMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout settingsMicrositeAccessibilityListAppBarLayout,
      @NonNull ListView settingsMicrositeAccessibilityListListView,
      @NonNull CoordinatorLayout settingsMicrositeAccessibilityListMainCoordinatorLayout,
      @NonNull SwipeRefreshLayout settingsMicrositeAccessibilityListSwipeContainer,
      @NonNull Toolbar settingsMicrositeAccessibilityListToolbar) {
    this.rootView = rootView;
    this.settingsMicrositeAccessibilityListAppBarLayout = settingsMicrositeAccessibilityListAppBarLayout;
    this.settingsMicrositeAccessibilityListListView = settingsMicrositeAccessibilityListListView;
    this.settingsMicrositeAccessibilityListMainCoordinatorLayout = settingsMicrositeAccessibilityListMainCoordinatorLayout;
    this.settingsMicrositeAccessibilityListSwipeContainer = settingsMicrositeAccessibilityListSwipeContainer;
    this.settingsMicrositeAccessibilityListToolbar = settingsMicrositeAccessibilityListToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMicrositeAccessibilityMainActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMicrositeAccessibilityMainActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand returns the layout's root itself,
    // whereas attaching inside inflate would return the parent; parent still supplies layout
    // params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.settings_microsite_accessibility_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMicrositeAccessibilityMainActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child view can be named in the exception.
    int id;
    // A break from any check skips the return and lands on the exception after this block.
    missingId: {
      id = R.id.settings_microsite_accessibility_list_appBarLayout;
      // findChildViewById searches only beneath rootView's children, so the root's own id never
      // matches; null means the id is absent from that subtree.
      AppBarLayout settingsMicrositeAccessibilityListAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsMicrositeAccessibilityListAppBarLayout == null) {
        break missingId;
      }

      id = R.id.settings_microsite_accessibility_list_listView;
      ListView settingsMicrositeAccessibilityListListView = ViewBindings.findChildViewById(rootView, id);
      if (settingsMicrositeAccessibilityListListView == null) {
        break missingId;
      }

      // There is no lookup and id is not updated here, because the root cannot be found as its own
      // child; the cast throws ClassCastException if the root is another type.
      CoordinatorLayout settingsMicrositeAccessibilityListMainCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.settings_microsite_accessibility_list_swipeContainer;
      SwipeRefreshLayout settingsMicrositeAccessibilityListSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsMicrositeAccessibilityListSwipeContainer == null) {
        break missingId;
      }

      id = R.id.settings_microsite_accessibility_list_toolbar;
      Toolbar settingsMicrositeAccessibilityListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsMicrositeAccessibilityListToolbar == null) {
        break missingId;
      }

      return new SettingsMicrositeAccessibilityMainActivityBinding((CoordinatorLayout) rootView,
          settingsMicrositeAccessibilityListAppBarLayout, settingsMicrositeAccessibilityListListView,
          settingsMicrositeAccessibilityListMainCoordinatorLayout,
          settingsMicrositeAccessibilityListSwipeContainer,
          settingsMicrositeAccessibilityListToolbar);
    }
    // id names the lookup that failed: a missing toolbar, for example, yields
    // settings_microsite_accessibility_list_toolbar's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
