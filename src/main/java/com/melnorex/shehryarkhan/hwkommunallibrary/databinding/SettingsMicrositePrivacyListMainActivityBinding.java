/*
 * Binds the settings_microsite_privacy_list_main_activity layout's CoordinatorLayout root and the
 * app bar, ListView, swipe-refresh container and toolbar beneath it to final fields. Both inflate
 * overloads end in bind, which looks the children up in order and throws on the first absent one,
 * naming its id. The main coordinator-layout field is the root itself, taken by a cast rather than
 * a lookup, so it is the same object that getRoot returns.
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

public final class SettingsMicrositePrivacyListMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout settingsMicrositePrivacyListAppBarLayout;

  @NonNull
  public final ListView settingsMicrositePrivacyListListView;

  /**
   * Identical to rootView; bind assigns the cast root here.
   */
  @NonNull
  public final CoordinatorLayout settingsMicrositePrivacyListMainCoordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout settingsMicrositePrivacyListSwipeContainer;

  @NonNull
  public final Toolbar settingsMicrositePrivacyListToolbar;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private SettingsMicrositePrivacyListMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout settingsMicrositePrivacyListAppBarLayout,
      @NonNull ListView settingsMicrositePrivacyListListView,
      @NonNull CoordinatorLayout settingsMicrositePrivacyListMainCoordinatorLayout,
      @NonNull SwipeRefreshLayout settingsMicrositePrivacyListSwipeContainer,
      @NonNull Toolbar settingsMicrositePrivacyListToolbar) {
    this.rootView = rootView;
    this.settingsMicrositePrivacyListAppBarLayout = settingsMicrositePrivacyListAppBarLayout;
    this.settingsMicrositePrivacyListListView = settingsMicrositePrivacyListListView;
    this.settingsMicrositePrivacyListMainCoordinatorLayout = settingsMicrositePrivacyListMainCoordinatorLayout;
    this.settingsMicrositePrivacyListSwipeContainer = settingsMicrositePrivacyListSwipeContainer;
    this.settingsMicrositePrivacyListToolbar = settingsMicrositePrivacyListToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMicrositePrivacyListMainActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMicrositePrivacyListMainActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here: inflate then returns the layout root, and addView below does
    // the attaching; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.settings_microsite_privacy_list_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMicrositePrivacyListMainActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child view can be named in the exception.
    int id;
    // Each null check breaks to the exception after this block; the return is reached only if
    // every lookup succeeds.
    missingId: {
      id = R.id.settings_microsite_privacy_list_appBarLayout;
      // The lookup searches the root's descendants only; a null result means no child view carries
      // this id.
      AppBarLayout settingsMicrositePrivacyListAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsMicrositePrivacyListAppBarLayout == null) {
        break missingId;
      }

      id = R.id.settings_microsite_privacy_list_listView;
      ListView settingsMicrositePrivacyListListView = ViewBindings.findChildViewById(rootView, id);
      if (settingsMicrositePrivacyListListView == null) {
        break missingId;
      }

      // The root cannot be found as its own child, so it is cast directly and id is left
      // unchanged; a root of another type throws ClassCastException.
      CoordinatorLayout settingsMicrositePrivacyListMainCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.settings_microsite_privacy_list_swipeContainer;
      SwipeRefreshLayout settingsMicrositePrivacyListSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsMicrositePrivacyListSwipeContainer == null) {
        break missingId;
      }

      id = R.id.settings_microsite_privacy_list_toolbar;
      Toolbar settingsMicrositePrivacyListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsMicrositePrivacyListToolbar == null) {
        break missingId;
      }

      return new SettingsMicrositePrivacyListMainActivityBinding((CoordinatorLayout) rootView,
          settingsMicrositePrivacyListAppBarLayout, settingsMicrositePrivacyListListView,
          settingsMicrositePrivacyListMainCoordinatorLayout,
          settingsMicrositePrivacyListSwipeContainer, settingsMicrositePrivacyListToolbar);
    }
    // id holds the last id assigned, which is the one whose lookup failed: if the list view is
    // absent, settings_microsite_privacy_list_listView's full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
