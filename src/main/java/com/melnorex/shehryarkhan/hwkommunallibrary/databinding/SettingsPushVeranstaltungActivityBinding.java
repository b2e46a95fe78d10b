/*
 * Holds typed references to the views of the settings_push_veranstaltung_activity layout, so
 * callers can reach them without their own id lookups. Both inflate overloads lead into bind. bind
 * looks up each required view by id under the root, casts the root to CoordinatorLayout, and only
 * then calls the private constructor, so every public field of a returned instance is non-null. If
 * any lookup finds nothing, bind ends with a NullPointerException that names the missing resource,
 * rather than returning a partial binding. The instance keeps no other state, and its fields are
 * final once bind returns.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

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
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView;

public final class SettingsPushVeranstaltungActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind sets it to the very view it was given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by id notification_settings_veranstaltung_all_cell_relativeLayout; it is the first
   * lookup in bind, so its absence is reported ahead of any other.
   */
  @NonNull
  public final RelativeLayout notificationSettingsVeranstaltungAllCellRelativeLayout;

  @NonNull
  public final Switch notificationSettingsVeranstaltungAllSwitch;

  @NonNull
  public final AppBarLayout notificationSettingsVeranstaltungAppBarLayout;

  @NonNull
  public final TextView notificationSettingsVeranstaltungBorder1TextView;

  @NonNull
  public final TextView notificationSettingsVeranstaltungBorder3TextView;

  @NonNull
  public final RelativeLayout notificationSettingsVeranstaltungContentMainRelativeLayout;

  @NonNull
  public final Toolbar notificationSettingsVeranstaltungMainToolbar;

  /**
   * Not looked up by id: bind fills this with the root itself, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final CoordinatorLayout notificationSettingsVeranstaltungMainTopCoordinateLayout;

  @NonNull
  public final LinearLayout notificationSettingsVeranstaltungMajorLinearLayout;

  @NonNull
  public final RelativeLayout notificationSettingsVeranstaltungMapMainRelativeLayout;

  /**
   * The lookup's generic result is cast to LockableNestedScrollView on assignment, so the view
   * with this id must be that class; any other type throws ClassCastException inside bind instead
   * of the NullPointerException for missing views.
   */
  @NonNull
  public final LockableNestedScrollView notificationSettingsVeranstaltungNestedScrollView;

  @NonNull
  public final RecyclerView notificationSettingsVeranstaltungRecyclerView;

  @NonNull
  public final SwipeRefreshLayout notificationSettingsVeranstaltungSwipeContainer;

  @NonNull
  public final TextView notificationSettingsVeranstaltungTopSpaceTextView;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references as given and
   * checks nothing itself.
   */
  private SettingsPushVeranstaltungActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout notificationSettingsVeranstaltungAllCellRelativeLayout,
      @NonNull Switch notificationSettingsVeranstaltungAllSwitch,
      @NonNull AppBarLayout notificationSettingsVeranstaltungAppBarLayout,
      @NonNull TextView notificationSettingsVeranstaltungBorder1TextView,
      @NonNull TextView notificationSettingsVeranstaltungBorder3TextView,
      @NonNull RelativeLayout notificationSettingsVeranstaltungContentMainRelativeLayout,
      @NonNull Toolbar notificationSettingsVeranstaltungMainToolbar,
      @NonNull CoordinatorLayout notificationSettingsVeranstaltungMainTopCoordinateLayout,
      @NonNull LinearLayout notificationSettingsVeranstaltungMajorLinearLayout,
      @NonNull RelativeLayout notificationSettingsVeranstaltungMapMainRelativeLayout,
      @NonNull LockableNestedScrollView notificationSettingsVeranstaltungNestedScrollView,
      @NonNull RecyclerView notificationSettingsVeranstaltungRecyclerView,
      @NonNull SwipeRefreshLayout notificationSettingsVeranstaltungSwipeContainer,
      @NonNull TextView notificationSettingsVeranstaltungTopSpaceTextView) {
    this.rootView = rootView;
    this.notificationSettingsVeranstaltungAllCellRelativeLayout = notificationSettingsVeranstaltungAllCellRelativeLayout;
    this.notificationSettingsVeranstaltungAllSwitch = notificationSettingsVeranstaltungAllSwitch;
    this.notificationSettingsVeranstaltungAppBarLayout = notificationSettingsVeranstaltungAppBarLayout;
    this.notificationSettingsVeranstaltungBorder1TextView = notificationSettingsVeranstaltungBorder1TextView;
    this.notificationSettingsVeranstaltungBorder3TextView = notificationSettingsVeranstaltungBorder3TextView;
    this.notificationSettingsVeranstaltungContentMainRelativeLayout = notificationSettingsVeranstaltungContentMainRelativeLayout;
    this.notificationSettingsVeranstaltungMainToolbar = notificationSettingsVeranstaltungMainToolbar;
    this.notificationSettingsVeranstaltungMainTopCoordinateLayout = notificationSettingsVeranstaltungMainTopCoordinateLayout;
    this.notificationSettingsVeranstaltungMajorLinearLayout = notificationSettingsVeranstaltungMajorLinearLayout;
    this.notificationSettingsVeranstaltungMapMainRelativeLayout = notificationSettingsVeranstaltungMapMainRelativeLayout;
    this.notificationSettingsVeranstaltungNestedScrollView = notificationSettingsVeranstaltungNestedScrollView;
    this.notificationSettingsVeranstaltungRecyclerView = notificationSettingsVeranstaltungRecyclerView;
    this.notificationSettingsVeranstaltungSwipeContainer = notificationSettingsVeranstaltungSwipeContainer;
    this.notificationSettingsVeranstaltungTopSpaceTextView = notificationSettingsVeranstaltungTopSpaceTextView;
  }

  /**
   * Returns the same root that bind received, narrowed to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static SettingsPushVeranstaltungActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false,
   * because attaching calls parent.addView.
   */
  @NonNull
  public static SettingsPushVeranstaltungActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent still lets the inflater build layout params
    // for the root from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.settings_push_veranstaltung_activity, parent, false);
    // With attachToParent true, the root is added to parent before bind runs, so a missing view
    // still throws after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, not only one inflated here; rootView must be a CoordinatorLayout or the
   * casts throw ClassCastException, and it must contain all thirteen ids looked up below.
   */
  @NonNull
  public static SettingsPushVeranstaltungActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // The labelled block lets any failed check jump straight to the error path after it; the block
    // is left normally only through the return at its end.
    missingId: {
      // id is assigned before each lookup so that, when a break happens, it still holds the id of
      // the view that was not found; for instance, a layout without the switch leaves id at
      // notification_settings_veranstaltung_all_switch when the switch's null check breaks.
      id = R.id.notification_settings_veranstaltung_all_cell_relativeLayout;
      RelativeLayout notificationSettingsVeranstaltungAllCellRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsVeranstaltungAllCellRelativeLayout == null) {
        break missingId;
      }

      id = R.id.notification_settings_veranstaltung_all_switch;
      Switch notificationSettingsVeranstaltungAllSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsVeranstaltungAllSwitch == null) {
        break missingId;
      }

      id = R.id.notification_settings_veranstaltung_appBarLayout;
      AppBarLayout notificationSettingsVeranstaltungAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsVeranstaltungAppBarLayout == null) {
        break missingId;
      }

      id = R.id.notification_settings_veranstaltung_border1_textView;
      TextView notificationSettingsVeranstaltungBorder1TextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsVeranstaltungBorder1TextView == null) {
        break missingId;
      }

      id = R.id.notification_settings_veranstaltung_border3_textView;
      TextView notificationSettingsVeranstaltungBorder3TextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsVeranstaltungBorder3TextView == null) {
        break missingId;
      }

      id = R.id.notification_settings_veranstaltung_content_main_relativeLayout;
      RelativeLayout notificationSettingsVeranstaltungContentMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsVeranstaltungContentMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.notification_settings_veranstaltung_main_toolbar;
      Toolbar notificationSettingsVeranstaltungMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsVeranstaltungMainToolbar == null) {
        break missingId;
      }

      // This field is the root itself, so there is no id lookup and no null check, and id keeps
      // the toolbar's value; the cast fails with ClassCastException if the root is some other
      // type.
      CoordinatorLayout notificationSettingsVeranstaltungMainTopCoordinateLayout = (CoordinatorLayout) rootView;

      // Lookups resume after the root cast; their order only decides which id is reported when
      // several views are absent.
      id = R.id.notification_settings_veranstaltung_major_linearLayout;
      LinearLayout notificationSettingsVeranstaltungMajorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsVeranstaltungMajorLinearLayout == null) {
        break missingId;
      }

      id = R.id.notification_settings_veranstaltung_map_main_relativeLayout;
      RelativeLayout notificationSettingsVeranstaltungMapMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsVeranstaltungMapMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.notification_settings_veranstaltung_nestedScrollView;
      LockableNestedScrollView notificationSettingsVeranstaltungNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsVeranstaltungNestedScrollView == null) {
        break missingId;
      }

      id = R.id.notification_settings_veranstaltung_recyclerView;
      RecyclerView notificationSettingsVeranstaltungRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsVeranstaltungRecyclerView == null) {
        break missingId;
      }

      id = R.id.notification_settings_veranstaltung_swipeContainer;
      SwipeRefreshLayout notificationSettingsVeranstaltungSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsVeranstaltungSwipeContainer == null) {
        break missingId;
      }

      id = R.id.notification_settings_veranstaltung_top_space_textView;
      TextView notificationSettingsVeranstaltungTopSpaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsVeranstaltungTopSpaceTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root is cast again here for the
      // rootView field.
      return new SettingsPushVeranstaltungActivityBinding((CoordinatorLayout) rootView,
          notificationSettingsVeranstaltungAllCellRelativeLayout,
          notificationSettingsVeranstaltungAllSwitch, notificationSettingsVeranstaltungAppBarLayout,
          notificationSettingsVeranstaltungBorder1TextView,
          notificationSettingsVeranstaltungBorder3TextView,
          notificationSettingsVeranstaltungContentMainRelativeLayout,
          notificationSettingsVeranstaltungMainToolbar,
          notificationSettingsVeranstaltungMainTopCoordinateLayout,
          notificationSettingsVeranstaltungMajorLinearLayout,
          notificationSettingsVeranstaltungMapMainRelativeLayout,
          notificationSettingsVeranstaltungNestedScrollView,
          notificationSettingsVeranstaltungRecyclerView,
          notificationSettingsVeranstaltungSwipeContainer,
          notificationSettingsVeranstaltungTopSpaceTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/notification_settings_veranstaltung_recyclerView when the RecyclerView lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
