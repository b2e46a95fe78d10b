/*
 * Binds the settings_push_news_activity layout to fourteen public fields: layouts, a Switch, text
 * views, an app bar, a toolbar, a RecyclerView, a swipe-refresh container and a
 * LockableNestedScrollView. The two inflate overloads build the view tree and pass its root to
 * bind. bind resolves thirteen children by id in a fixed order and casts the root for the
 * fourteenth. Any absent child aborts with an exception naming its id, so an existing binding has
 * every field set. The root CoordinatorLayout is exposed twice, through getRoot and through
 * notificationSettingsNewsMainTopCoordinateLayout, and both hold the same object.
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

public final class SettingsPushNewsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout notificationSettingsNewsAllCellRelativeLayout;

  @NonNull
  public final Switch notificationSettingsNewsAllSwitch;

  @NonNull
  public final AppBarLayout notificationSettingsNewsAppBarLayout;

  @NonNull
  public final TextView notificationSettingsNewsBorder1TextView;

  @NonNull
  public final TextView notificationSettingsNewsBorder3TextView;

  @NonNull
  public final RelativeLayout notificationSettingsNewsContentMainRelativeLayout;

  @NonNull
  public final Toolbar notificationSettingsNewsMainToolbar;

  /**
   * Same object as rootView; bind sets it from the cast root, not from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout notificationSettingsNewsMainTopCoordinateLayout;

  @NonNull
  public final LinearLayout notificationSettingsNewsMajorLinearLayout;

  @NonNull
  public final RelativeLayout notificationSettingsNewsMapMainRelativeLayout;

  /**
   * Typed as the project's LockableNestedScrollView, so the element with this id must be of that
   * class or bind fails at the assignment.
   */
  @NonNull
  public final LockableNestedScrollView notificationSettingsNewsNestedScrollView;

  @NonNull
  public final RecyclerView notificationSettingsNewsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout notificationSettingsNewsSwipeContainer;

  @NonNull
  public final TextView notificationSettingsNewsTopSpaceTextView;

  /**
   * Private; bind is the only caller and passes the root both as rootView and as the main top
   * coordinate layout.
   */
  private SettingsPushNewsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout notificationSettingsNewsAllCellRelativeLayout,
      @NonNull Switch notificationSettingsNewsAllSwitch,
      @NonNull AppBarLayout notificationSettingsNewsAppBarLayout,
      @NonNull TextView notificationSettingsNewsBorder1TextView,
      @NonNull TextView notificationSettingsNewsBorder3TextView,
      @NonNull RelativeLayout notificationSettingsNewsContentMainRelativeLayout,
      @NonNull Toolbar notificationSettingsNewsMainToolbar,
      @NonNull CoordinatorLayout notificationSettingsNewsMainTopCoordinateLayout,
      @NonNull LinearLayout notificationSettingsNewsMajorLinearLayout,
      @NonNull RelativeLayout notificationSettingsNewsMapMainRelativeLayout,
      @NonNull LockableNestedScrollView notificationSettingsNewsNestedScrollView,
      @NonNull RecyclerView notificationSettingsNewsRecyclerView,
      @NonNull SwipeRefreshLayout notificationSettingsNewsSwipeContainer,
      @NonNull TextView notificationSettingsNewsTopSpaceTextView) {
    this.rootView = rootView;
    this.notificationSettingsNewsAllCellRelativeLayout = notificationSettingsNewsAllCellRelativeLayout;
    this.notificationSettingsNewsAllSwitch = notificationSettingsNewsAllSwitch;
    this.notificationSettingsNewsAppBarLayout = notificationSettingsNewsAppBarLayout;
    this.notificationSettingsNewsBorder1TextView = notificationSettingsNewsBorder1TextView;
    this.notificationSettingsNewsBorder3TextView = notificationSettingsNewsBorder3TextView;
    this.notificationSettingsNewsContentMainRelativeLayout = notificationSettingsNewsContentMainRelativeLayout;
    this.notificationSettingsNewsMainToolbar = notificationSettingsNewsMainToolbar;
    this.notificationSettingsNewsMainTopCoordinateLayout = notificationSettingsNewsMainTopCoordinateLayout;
    this.notificationSettingsNewsMajorLinearLayout = notificationSettingsNewsMajorLinearLayout;
    this.notificationSettingsNewsMapMainRelativeLayout = notificationSettingsNewsMapMainRelativeLayout;
    this.notificationSettingsNewsNestedScrollView = notificationSettingsNewsNestedScrollView;
    this.notificationSettingsNewsRecyclerView = notificationSettingsNewsRecyclerView;
    this.notificationSettingsNewsSwipeContainer = notificationSettingsNewsSwipeContainer;
    this.notificationSettingsNewsTopSpaceTextView = notificationSettingsNewsTopSpaceTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPushNewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPushNewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so the layout root is returned instead
    // of the parent while parent still shapes the layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.settings_push_news_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPushNewsActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child view can be named in the exception.
    int id;
    // Any failed check breaks here to the exception after the block. The check order decides which
    // id is reported when several are absent: if both border1 and the recycler view are absent,
    // border1 is named, because it is checked first.
    missingId: {
      id = R.id.notification_settings_news_all_cell_relativeLayout;
      // findChildViewById infers its type from this assignment; a null result means no descendant
      // of the root has the id, and a view of another class under this id throws
      // ClassCastException here.
      RelativeLayout notificationSettingsNewsAllCellRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsNewsAllCellRelativeLayout == null) {
        break missingId;
      }

      id = R.id.notification_settings_news_all_switch;
      // The Switch is required like every other child; an absent one stops binding.
      Switch notificationSettingsNewsAllSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsNewsAllSwitch == null) {
        break missingId;
      }

      id = R.id.notification_settings_news_appBarLayout;
      AppBarLayout notificationSettingsNewsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsNewsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.notification_settings_news_border1_textView;
      TextView notificationSettingsNewsBorder1TextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsNewsBorder1TextView == null) {
        break missingId;
      }

      id = R.id.notification_settings_news_border3_textView;
      TextView notificationSettingsNewsBorder3TextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsNewsBorder3TextView == null) {
        break missingId;
      }

      id = R.id.notification_settings_news_content_main_relativeLayout;
      RelativeLayout notificationSettingsNewsContentMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsNewsContentMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.notification_settings_news_main_toolbar;
      Toolbar notificationSettingsNewsMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsNewsMainToolbar == null) {
        break missingId;
      }

      // No lookup and no id update: the root is not among its own descendants, so it is cast
      // directly, and a non-CoordinatorLayout root throws ClassCastException.
      CoordinatorLayout notificationSettingsNewsMainTopCoordinateLayout = (CoordinatorLayout) rootView;

      id = R.id.notification_settings_news_major_linearLayout;
      LinearLayout notificationSettingsNewsMajorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsNewsMajorLinearLayout == null) {
        break missingId;
      }

      id = R.id.notification_settings_news_map_main_relativeLayout;
      RelativeLayout notificationSettingsNewsMapMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsNewsMapMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.notification_settings_news_nestedScrollView;
      // Same rule as the other lookups: the view must exist and be a LockableNestedScrollView, or
      // binding fails here.
      LockableNestedScrollView notificationSettingsNewsNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsNewsNestedScrollView == null) {
        break missingId;
      }

      id = R.id.notification_settings_news_recyclerView;
      RecyclerView notificationSettingsNewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsNewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.notification_settings_news_swipeContainer;
      SwipeRefreshLayout notificationSettingsNewsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsNewsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.notification_settings_news_top_space_textView;
      // Last lookup; passing it means all thirteen children were found and the binding can be
      // built.
      TextView notificationSettingsNewsTopSpaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsNewsTopSpaceTextView == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and
      // notificationSettingsNewsMainTopCoordinateLayout refer to one object.
      return new SettingsPushNewsActivityBinding((CoordinatorLayout) rootView,
          notificationSettingsNewsAllCellRelativeLayout, notificationSettingsNewsAllSwitch,
          notificationSettingsNewsAppBarLayout, notificationSettingsNewsBorder1TextView,
          notificationSettingsNewsBorder3TextView, notificationSettingsNewsContentMainRelativeLayout,
          notificationSettingsNewsMainToolbar, notificationSettingsNewsMainTopCoordinateLayout,
          notificationSettingsNewsMajorLinearLayout, notificationSettingsNewsMapMainRelativeLayout,
          notificationSettingsNewsNestedScrollView, notificationSettingsNewsRecyclerView,
          notificationSettingsNewsSwipeContainer, notificationSettingsNewsTopSpaceTextView);
    }
    // id holds the id of the failed lookup: with the swipe container absent,
    // notification_settings_news_swipeContainer's full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
