/*
 * Gives typed access to the views of the calendar_main_activity layout, whose root must be a
 * CoordinatorLayout. Both inflate methods build the tree from that layout and hand it to bind.
 * Bind looks up each required descendant by resource id in a fixed order, then either returns a
 * binding or throws with the name of the first absent id. Only bind reaches the private
 * constructor, so each instance carries a complete set of non-null views that are never
 * reassigned. The root is available through getRoot and again as
 * calendarMainActivityCoordinatorLayout.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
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

public final class CalendarMainActivityBinding implements ViewBinding {
  /**
   * Same object as calendarMainActivityCoordinatorLayout; both come from the single root view that
   * bind receives.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout calendarAppBarLayout;

  @NonNull
  public final Button calendarFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout calendarFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView calendarFilterActiveModeTitleTextView;

  /**
   * Filled by casting the root rather than by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout calendarMainActivityCoordinatorLayout;

  @NonNull
  public final TextView calendarMainNoDataItemTextView;

  @NonNull
  public final TextView calendarNoItemsAlertTextView;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final SwipeRefreshLayout calendarSwipeContainer;

  @NonNull
  public final Toolbar calendarToolbar;

  @NonNull
  public final ImageButton calendarToolbarSearchImageView;

  private CalendarMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout calendarAppBarLayout,
      @NonNull Button calendarFilterActiveModeCancelButton,
      @NonNull RelativeLayout calendarFilterActiveModeRelativeLayout,
      @NonNull TextView calendarFilterActiveModeTitleTextView,
      @NonNull CoordinatorLayout calendarMainActivityCoordinatorLayout,
      @NonNull TextView calendarMainNoDataItemTextView,
      @NonNull TextView calendarNoItemsAlertTextView, @NonNull RecyclerView calendarRecyclerView,
      @NonNull SwipeRefreshLayout calendarSwipeContainer, @NonNull Toolbar calendarToolbar,
      @NonNull ImageButton calendarToolbarSearchImageView) {
    this.rootView = rootView;
    this.calendarAppBarLayout = calendarAppBarLayout;
    this.calendarFilterActiveModeCancelButton = calendarFilterActiveModeCancelButton;
    this.calendarFilterActiveModeRelativeLayout = calendarFilterActiveModeRelativeLayout;
    this.calendarFilterActiveModeTitleTextView = calendarFilterActiveModeTitleTextView;
    this.calendarMainActivityCoordinatorLayout = calendarMainActivityCoordinatorLayout;
    this.calendarMainNoDataItemTextView = calendarMainNoDataItemTextView;
    this.calendarNoItemsAlertTextView = calendarNoItemsAlertTextView;
    this.calendarRecyclerView = calendarRecyclerView;
    this.calendarSwipeContainer = calendarSwipeContainer;
    this.calendarToolbar = calendarToolbar;
    this.calendarToolbarSearchImageView = calendarToolbarSearchImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent container: the root stays detached and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static CalendarMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent provides layout parameters even when attachToParent is false. With
   * attachToParent true, parent is required because addView is called on it.
   */
  @NonNull
  public static CalendarMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout's root and can
    // be handed to bind, which casts it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.calendar_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in source order, and the first absent view ends the search. A root that is not a
   * CoordinatorLayout makes the cast below throw ClassCastException before any binding is built.
   */
  @NonNull
  public static CalendarMainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break from this labeled block leaves id set to the id just searched for, which the
    // code after the block reports.
    missingId: {
      id = R.id.calendar_appBarLayout;
      AppBarLayout calendarAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarAppBarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_filter_active_mode_cancel_button;
      Button calendarFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.calendar_filter_active_mode_relativeLayout;
      RelativeLayout calendarFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.calendar_filter_active_mode_title_textView;
      TextView calendarFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      // No id is assigned for this root cast, so a later missing view is still reported by its own
      // id.
      CoordinatorLayout calendarMainActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.calendar_main_no_data_item_textView;
      TextView calendarMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarMainNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.calendar_no_items_alert_textView;
      TextView calendarNoItemsAlertTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarNoItemsAlertTextView == null) {
        break missingId;
      }

      id = R.id.calendar_RecyclerView;
      RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.calendar_swipeContainer;
      SwipeRefreshLayout calendarSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarSwipeContainer == null) {
        break missingId;
      }

      id = R.id.calendar_toolbar;
      Toolbar calendarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (calendarToolbar == null) {
        break missingId;
      }

      id = R.id.calendar_toolbar_search_imageView;
      ImageButton calendarToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarToolbarSearchImageView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new CalendarMainActivityBinding((CoordinatorLayout) rootView, calendarAppBarLayout,
          calendarFilterActiveModeCancelButton, calendarFilterActiveModeRelativeLayout,
          calendarFilterActiveModeTitleTextView, calendarMainActivityCoordinatorLayout,
          calendarMainNoDataItemTextView, calendarNoItemsAlertTextView, calendarRecyclerView,
          calendarSwipeContainer, calendarToolbar, calendarToolbarSearchImageView);
    }
    // Turns the failed numeric id into a readable resource name, for instance one ending in
    // id/calendar_toolbar when the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time, rather than leaving a null field to break
    // later callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
